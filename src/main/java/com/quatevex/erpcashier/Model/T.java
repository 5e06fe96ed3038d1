/*
 * Declares an empty public class with no fields or methods.
 */
package com.quatevex.erpcashier.Model;

public class T {
}
