/*
 * Holds a Bluetooth device name and address as two public strings, both set by the constructor and
 * neither checked.
 */
package com.quatevex.erpcashier.event;

public class BlueAddressEvent {

    public String name;
    public String address;

    /**
     * 蓝牙设备名称和地址
     * @param name
     * @param address
     */
    public BlueAddressEvent(String name ,String address){
        this.name = name;
        this.address = address;
    }
}
