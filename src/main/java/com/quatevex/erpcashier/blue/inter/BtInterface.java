/*
 * Callbacks that each take a Bluetooth-related Intent, one per event: discovery start and finish,
 * device found, bond change, pairing request and state change.
 */
package com.quatevex.erpcashier.blue.inter;

import android.content.Intent;

public interface BtInterface {

	/** 开始搜索 */
	public void btStartDiscovery(Intent intent);

	/** 退出搜索 */
	public void btFinishDiscovery(Intent intent);

	/** 搜索到设备 */
	public void btFoundDevice(Intent intent);

	/** 绑定状态改变 */
	public void btBondStatusChange(Intent intent);

	/** 配对请求 */
	public void btPairingRequest(Intent intent);

	/** 蓝牙状态修改 */
	public void btStatusChanged(Intent intent);

}
