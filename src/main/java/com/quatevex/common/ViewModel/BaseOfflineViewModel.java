/*
 * Preset empty-state model for a failed request, with a network hint, a reload button and type -1.
 */
package com.quatevex.common.ViewModel;

import com.quatevex.common.R;

public class BaseOfflineViewModel extends BaseEmptyViewModel {

    public BaseOfflineViewModel() {
        image = R.mipmap.bg_public;
        title = R.string.requestFailed;
        subtitle = R.string.pleaseCheckYourNetwork;
        buttonTitle = R.string.reload;
        type = -1;
    }
}
