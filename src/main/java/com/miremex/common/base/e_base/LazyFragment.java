package com.miremex.common.base.e_base;

import android.support.v4.app.Fragment;

/**
 * Plain support Fragment base for the starting guide pages and the share-order tab; they build
 * their views in the ordinary lifecycle methods.
 */
public class LazyFragment extends Fragment {
}
