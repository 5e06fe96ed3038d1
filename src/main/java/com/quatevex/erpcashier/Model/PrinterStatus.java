/*
 * Holds a printer connection flag and a status message as public fields.
 */
package com.quatevex.erpcashier.Model;

public class PrinterStatus {
    public boolean isConect;
    public String message;
}
