// Stand-in for com.gprinter.b.e, the obfuscated port-parameters class of the Gprinter SDK jar
// (printer vendor SDK, not served on Maven Central). It keeps the port type and the Bluetooth
// address of the chosen printer under the SDK's obfuscated member names.
package com.gprinter.b;

public class e {

    private int portType;
    private String bluetoothAddress;

    // 端口类型
    public void a(int portType) {
        this.portType = portType;
    }

    // 蓝牙 MAC 地址
    public void a(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public String a() {
        return bluetoothAddress;
    }

    public int d() {
        return portType;
    }
}
