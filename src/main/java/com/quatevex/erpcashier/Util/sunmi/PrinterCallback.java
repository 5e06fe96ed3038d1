/*
 * Stores a string result delivered through onReturnString and hands it back through getResult.
 */
package com.quatevex.erpcashier.Util.sunmi;

public interface PrinterCallback {

    void onReturnString(String result);

    String getResult();
}
