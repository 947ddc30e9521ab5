/* Stand-in for Android-PickerView's IPickerViewData: an option item that supplies its own display text. */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
