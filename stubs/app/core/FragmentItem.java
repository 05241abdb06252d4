package app.core;

import android.content.Intent;

// Stand-in for androidx.fragment's Fragment as the result path sees it: receives an activity result.
public interface FragmentItem {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
