/*
 * Generic interface over type T that declares no methods and no constants.
 */
package com.garvelia.gif.feature.gifmaker.adapter;

public interface OnRvItemClickListener<T> {
}
