package com.denzcoskun.imageslider.interfaces;

/** Stand-in for the slider library's listener: told the index of the tapped page. */
public interface ItemClickListener {
    void onItemSelected(int position);
}
