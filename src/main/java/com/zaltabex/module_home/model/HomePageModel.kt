/*
 * Empty view model that adds nothing to BaseViewModel2.
 */
package com.zaltabex.module_home.model

import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2

class HomePageModel :BaseViewModel2(){

}
