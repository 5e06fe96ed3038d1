/*
 * Hosts a PersonCenterFragment as the base activity's content and returns "person_center" from
 * getUmengEvent.
 */
package com.quatevex.erpcashier.activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.PersonCenterFragment;

public class PersonCenterActivity extends BaseCommonActivity
{
  @Override
  protected CommonFragment createFragment()
  {
    return new PersonCenterFragment();
  }

  @Override
  protected void updateDialog()
  {
    // Once the activity is finishing, the base dialog update is skipped, so it never runs after
    // finish has begun.
    if (isFinishing())
    {
      return;
    }
    else
      super.updateDialog();
  }

  @Override
  public String getUmengEvent()
  {
    return "person_center";
  }

}
