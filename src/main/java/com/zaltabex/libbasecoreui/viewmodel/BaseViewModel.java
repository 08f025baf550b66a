package com.zaltabex.libbasecoreui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model of the user screens.
 */
public class BaseViewModel extends ViewModel {
}
