package com.zaltabex.libbasecoreui.mvp;

import androidx.fragment.app.Fragment;

/**
 * Base of the plain fragments.
 */
public class BaseFragment extends Fragment {
}
