package com.alpha.common.ui.fragment.favorites;

import app.product.ProductListFragment;

/**
 * The "COLLECTION" tab of the WhiteBlue home lottery section: the user's favourite games, the
 * same list as ProductListFragment shows on the VGolden home.
 */
public class MyFavoritesFragment extends ProductListFragment {
}
