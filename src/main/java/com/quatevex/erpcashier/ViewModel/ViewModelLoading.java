/*
 * Carries no data, so only its type sets an instance apart from other objects.
 */
package com.quatevex.erpcashier.ViewModel;

public class ViewModelLoading {
}
