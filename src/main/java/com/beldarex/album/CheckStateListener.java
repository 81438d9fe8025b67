/*
 * Stores a check box's new state in the adapter's checkedStates, keyed by the Integer position
 * that must already be set as the button's tag.
 */
package com.beldarex.album;

import android.widget.CompoundButton;

class CheckStateListener implements CompoundButton.OnCheckedChangeListener {
    final CheckableImageAdapter owner;
    
    CheckStateListener(CheckableImageAdapter owner){
        this.owner = owner;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        owner.checkedStates.put((Integer) button.getTag(), isChecked);
    }
}
