package app.core;

import android.app.Dialog;
import android.content.Context;

// Stand-in for a bottom-sheet dialog (material's BottomSheetDialog): the sheet it shows is told when it is dismissed.
public class SheetDialog extends Dialog {
    public BottomSheet bottomSheet;

    public SheetDialog(Context context) {
        super(context);
    }
}
