/*
 * Shows a two-column grid of goods categories and, on a tap, either returns the chosen category to
 * the caller or starts adding a new goods item. onCreate goes through ScreenAspect's around
 * advice, which runs onCreateBody by way of GoodsTypeActivityOnCreateClosure. That body reads the
 * "add" and "goodsNumber" extras, builds the grid from four parallel arrays, and sends selections
 * to onClicked. In add mode, some categories open AddGoodsActivity directly; the others ask for
 * permissions, then scan, and onActivityResult passes the scanned code on to AddGoodsActivity.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.RequestCode;
import com.quatevex.erpcashier.Constant.ResultCode;
import com.quatevex.erpcashier.Constant.ScanConfig;
import com.quatevex.erpcashier.Model.KindsCenterItemModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.IsChineseOrNot;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.activity.purchase.goods.AddGoodsActivity;
import com.quatevex.erpcashier.activity.purchase.scan.GoodsScanActivity;
import com.quatevex.erpcashier.adapter.GoodsTypeAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pub.devrel.easypermissions.EasyPermissions;

public class GoodsTypeActivity extends BaseCommonActivity implements EasyPermissions.PermissionCallbacks
{
	private static JoinPoint.StaticPart onCreateJoinPoint = null;
	@BindView(R.id.mRecycleView)
	RecyclerView mRecyclerView;
	/**
	 * ids, imgRes, itemname and goodsTypes are parallel arrays: index i of each describes one
	 * category, so all four must keep the same length and order.
	 */
	private int[] ids = new int[]{R.id.goods_type_pesticide, R.id.goods_type_veterinary, R.id.goods_type_manure, R.id.goods_type_fodder, R.id.goods_type_seed, R.id.goods_type_other};
	private int[] imgRes = new int[]{R.mipmap.icon_pesticide, R.mipmap.icon_veterinary, R.mipmap.icon_manure, R.mipmap.icon_fodder, R.mipmap.icon_seed, R.mipmap.icon_other};
	private String[] itemname = new String[]{"农药", "兽药", "肥料", "饲料", "种子", "其他"};
	private String[] goodsTypes = new String[]{"10", "17", "11", "13", "12", "16"};
	/**
	 * Set by onClicked and read later by openScan and dealScanGoodsNumber, after a permission
	 * prompt or a scan returns.
	 */
	private int type;
	/**
	 * False unless the caller passes "add", which makes this screen a picker that answers through
	 * setResult.
	 */
	private boolean isAdd = false;
	private String goodsNumber;

	static
	{
		initJoinPoints();
	}

	// join point describing onCreate for ScreenAspect's around advice
	private static void initJoinPoints()
	{
		Factory factory = new Factory("GoodsTypeActivity.java", GoodsTypeActivity.class);
		onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.purchase.GoodsTypeActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 87);
	}

	/**
	 * Body of onCreate, run by ScreenAspect's around advice through GoodsTypeActivityOnCreateClosure.
	 * It is static, so it reaches the instance only through activity.
	 */
	static final void onCreateBody(final GoodsTypeActivity activity, Bundle savedInstanceState, JoinPoint point)
	{
		// Set before superOnCreate so the base class sees this layout id when it runs.
		activity.mLayoutId = R.layout.activity_goods_type;
		activity.superOnCreate(savedInstanceState);

		// Extras are read only when present, so otherwise isAdd stays false and goodsNumber stays
		// null.
		if (activity.getIntent().hasExtra("add"))
		{
			activity.isAdd = activity.getIntent().getBooleanExtra("add", false);
		}
		if (activity.getIntent().hasExtra("goodsNumber"))
		{
			activity.goodsNumber = activity.getIntent().getStringExtra("goodsNumber");
		}

		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.activity_common_toolbar);

		if (toolbar != null)
		{
			toolbar.setBackgroundResource(R.color.colorPrimary);
			TextView mToolbarTitle = (TextView) activity.findViewById(R.id.toolbar_common_titleTextView);
			mToolbarTitle.setTextColor(activity.getResources().getColor(R.color.white));
		}

		List<KindsCenterItemModel> list = new ArrayList<>();
		// Only categories accepted by the two-argument GoodsUtils.isAdd are listed; if none pass,
		// the grid is empty.
		for (int i = 0; i < activity.ids.length; i++)
		{
			if (GoodsUtils.isAdd(activity.goodsTypes[i], false))
			{
				list.add(new KindsCenterItemModel(activity.ids[i], activity.itemname[i], activity.imgRes[i], activity.goodsTypes[i]));
			}
		}
		GoodsTypeAdapter adapter = new GoodsTypeAdapter(activity, list);
		activity.mRecyclerView.setAdapter(adapter);

		// Two columns: for example, six categories fill three rows.
		GridLayoutManager manager = new GridLayoutManager(activity, 2);
		manager.setReverseLayout(false);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		activity.mRecyclerView.setLayoutManager(manager);

		adapter.setOnSelectedChangeListener(new GoodsTypeAdapter.OnSelectedChangeListener()
		{
			@Override
			public void onSelectedChange(KindsCenterItemModel item)
			{
				activity.onClicked(item);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		try
		{
			// onCreateJoinPoint is filled in by the static initializer before any instance exists.
			JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
			ScreenAspect aspect = ScreenAspect.aspectOf();
			Object[] args = {this, savedInstanceState, point};
			aspect.around(new GoodsTypeActivityOnCreateClosure(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}

	@Override
	protected CommonFragment createFragment()
	{
		return null;
	}

	@Override
	public String getUmengEvent()
	{
		return "goods_type";
	}

	/**
	 * Request code for the device scanner app, kept apart from RequestCode.REQUEST_CODE_SCAN so
	 * onActivityResult can tell the two result paths apart.
	 */
	private static final int START_SCAN = 12315;

	final void onClicked(KindsCenterItemModel item)
	{
		// The tap is ignored unless the one-argument GoodsUtils.isAdd accepts the item's goods
		// type, and type then keeps its previous value.
		if (!GoodsUtils.isAdd(item.getGoods_type()))
		{
			return;
		}
		// The type code comes from the item's view id, not its position in the grid. For example,
		// the seed item gives 5, and any other id, goods_type_other included, gives 6.
		switch (item.getId())
		{
			case R.id.goods_type_pesticide:
				type = 2;
				break;
			case R.id.goods_type_veterinary:
				type = 1;
				break;
			case R.id.goods_type_manure:
				type = 3;
				break;
			case R.id.goods_type_fodder:
				type = 4;
				break;
			case R.id.goods_type_seed:
				type = 5;
				break;
			default:
				type = 6;
				break;
		}
		if (isAdd)
		{
			if (type == 4 || type == 6)
			{ //不需扫码录入条码，直接进入新增页面
				Intent intent = new Intent(this, AddGoodsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("type", type);
				intent.putExtras(bundle);
				startActivity(intent);
				// Finishing here means pressing back in AddGoodsActivity does not return to this
				// picker.
				finish();
			}
			else
			{ //需要走扫码录入条码流程
				requestPermissions();
			}
		}
		else
		{
			// Picker mode returns the chosen type and passes back the goodsNumber it received,
			// unchanged.
			Intent intent = new Intent();
			intent.putExtra("type", type);
			intent.putExtra("goodsNumber", goodsNumber);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	private static final int RC_CAMERA_PERM = 12;

	public void requestPermissions()
	{
		// Scanning starts at once only if both permissions are held. Otherwise EasyPermissions
		// asks and reports back with RC_CAMERA_PERM through the callbacks below.
		String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
		if (EasyPermissions.hasPermissions(this, perms))
		{
			openScan();
		}
		else
		{
			EasyPermissions.requestPermissions(
					this,
					"请确认开启相机权限？",
					RC_CAMERA_PERM, perms);
		}
	}

	private void openScan()
	{
		if (ScanConfig.isSUNMI())
		{
			//商米设备扫码
			Intent intent = new Intent("com.summi.scan");
			intent.setClassName("com.sunmi.sunmiqrcodescanner", "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");
			intent.putExtra("IS_SHOW_SETTING", false);
			startActivityForResult(intent, START_SCAN);
		}
		else
		{
			// 项目扫码
			Intent intent = new Intent();
			intent.putExtra("type", type);
			intent.setClass(this, GoodsScanActivity.class);
			startActivityForResult(intent, RequestCode.REQUEST_CODE_SCAN.getValue());
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// This forwarding is what makes EasyPermissions call onPermissionsGranted or
		// onPermissionsDenied.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> perms)
	{
		// The granted list can hold only some of the requested permissions. Scanning starts only
		// when CAMERA is among them; a grant of storage alone, for example, shows the camera
		// error.
		if (perms.contains(Manifest.permission.CAMERA))
		{
			openScan();
		}
		else
		{
			showToast(Utils.getString(R.string.camera_error));
		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, @NonNull List<String> perms)
	{
		if (perms.contains(Manifest.permission.CAMERA))
		{
			showToast(Utils.getString(R.string.camera_error));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Both the request code and the result code must match. A null data ends handling here,
		// without calling super.
		if (requestCode == RequestCode.REQUEST_CODE_SCAN.getValue() && resultCode == ResultCode.RESULT_CODE_SCAN.getValue())
		{
			if (data == null)
			{
				return;
			}

			String url = data.getStringExtra(Key.KEY_SCAN_RESULT.getValue());
			// A result marked "has_handle" is used as it is and flagged as ishand; any other
			// result first has its text re-decoded by dealGoodsNumber.
			if (data.hasExtra("has_handle"))
			{
				dealScanGoodsNumber(url, url, true);
			}
			else
			{
				dealScanGoodsNumber(url, dealGoodsNumber(url), false);
			}

		}
		else if (requestCode == START_SCAN && null != data)
		{
			Bundle bKey = data.getExtras();
			// Only the first entry's "VALUE" is used; a null or empty list leaves this screen
			// open.
			ArrayList<HashMap<String, String>> goodsinfo = (ArrayList<HashMap<String, String>>) bKey.getSerializable("data");
			if (null != goodsinfo)
			{
				if (goodsinfo.size() > 0)
				{
					String url = goodsinfo.get(0).get("VALUE");
					dealScanGoodsNumber(url, url, false);
				}
			}
		}
		else
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	//条码录入扫码后，跳到新增商品页面
	private void dealScanGoodsNumber(String url, String number, boolean ishand)
	{
		// url carries the raw scan text, while number may hold the re-decoded form; type must
		// already be set by onClicked.
		Intent intent = new Intent(this, AddGoodsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putInt("type", type);
		bundle.putString("number", number);
		bundle.putBoolean("ishand", ishand);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	//处理乱码
	private String dealGoodsNumber(String mGoodsNumber)
	{
		try
		{
			// Reads the string's characters back as ISO-8859-1 bytes and decodes those bytes as
			// UTF-8. mGoodsNumber must not be null here.
			String o = new String(mGoodsNumber.getBytes("ISO-8859-1"), "UTF-8");
			boolean isChina = IsChineseOrNot.isChineseCharacter(o);
			boolean special = IsChineseOrNot.isSpecialCharacter(mGoodsNumber);
			// If neither IsChineseOrNot check is true, the same bytes are decoded as GB2312
			// instead; otherwise the UTF-8 reading is kept.
			if (!special && !isChina)
			{
				mGoodsNumber = new String(mGoodsNumber.getBytes("ISO-8859-1"), "GB2312");
			}
			else
			{
				mGoodsNumber = o;
			}
		} catch (UnsupportedEncodingException e)
		{
			// If a charset is unsupported, the input is returned without change.
			e.printStackTrace();
		}

		return mGoodsNumber;
	}

	/**
	 * Throws any Throwable unchecked. The RuntimeException return type only lets callers write
	 * "throw rethrow(...)".
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	private void superOnCreate(Bundle savedInstanceState)
	{
		// Lets the static onCreateBody run the base class's onCreate on the instance.
		super.onCreate(savedInstanceState);
	}
}
