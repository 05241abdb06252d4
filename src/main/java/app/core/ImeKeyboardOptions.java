/*
 * Keyboard settings for a text field, stored as three ints. Capitalization and imeAction use -1 to
 * mean unset, and keyboardType uses 0. toImeOptions replaces unset values with defaults when it
 * builds ImeOptions. equals, hashCode and toString all use the same three fields.
 */
package app.core;

public final class ImeKeyboardOptions {
  /**
   * Flags 127 set bits 1, 4 and 8, so every field is unset: capitalization -1, keyboardType 0,
   * imeAction -1.
   */
  public static final ImeKeyboardOptions Default = new ImeKeyboardOptions(0, 127);
  public final int capitalization;
  public final int keyboardType;
  public final int imeAction;

  /**
   * A clear bit 1 gives capitalization 2, a clear bit 4 gives keyboardType 5, and a clear bit 8
   * keeps the imeAction argument; for example flags 0 with imeAction 3 gives 2, 5 and 3. Bit 2 is
   * never read.
   */
  public ImeKeyboardOptions(int imeAction, int flags) {
    int cap = (flags & 1) != 0 ? -1 : 2;
    int kb = (flags & 4) != 0 ? 0 : 5;
    int ia = (flags & 8) != 0 ? -1 : imeAction;
    this.capitalization = cap;
    this.keyboardType = kb;
    this.imeAction = ia;
  }

  /**
   * Unset fields map to capitalization 0, keyboard type 1 and IME action 1. For Default the result
   * is ImeOptions(singleLine, 0, true, 1, 1, empty locale list). The third argument is always
   * true.
   */
  public final ImeOptions toImeOptions(boolean singleLine) {
    ImeOptions result = ImeOptions.DEFAULT;
    Capitalization capWrapped = new Capitalization(this.capitalization);
    Capitalization capFiltered = this.capitalization == -1 ? null : capWrapped;
    int capValue = capFiltered != null ? capFiltered.value : 0;

    KeyboardType kbWrapped = new KeyboardType(this.keyboardType);
    KeyboardType kbFiltered = this.keyboardType == 0 ? null : kbWrapped;
    int kbValue = kbFiltered != null ? kbFiltered.value : 1;

    ImeAction iaWrapped = new ImeAction(this.imeAction);
    ImeAction iaFiltered = this.imeAction == -1 ? null : iaWrapped;
    int iaValue = iaFiltered != null ? iaFiltered.value : 1;

    return new ImeOptions(singleLine, capValue, true, kbValue, iaValue, LocaleList.EMPTY);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ImeKeyboardOptions)) return false;
    ImeKeyboardOptions on = (ImeKeyboardOptions) other;
    if (this.capitalization != on.capitalization) return false;
    if (this.keyboardType != on.keyboardType) return false;
    if (this.imeAction != on.imeAction) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Mixes the same three fields that equals compares, capitalization first, then keyboardType,
    // then imeAction, each with a power of 31, so equal options give equal hashes.
    return
        StringFormat.hashInt(
            this.imeAction,
            StringFormat.hashInt(
                this.keyboardType,
                Integer.hashCode(this.capitalization) * 0x1f * 0x1f,
                0x1f
            ),
            0x1f * 0x1f * 0x1f
        );
  }

  @Override
  public final String toString() {
    String capLabel = Capitalization.label(this.capitalization);
    String kbLabel = KeyboardType.label(this.keyboardType);
    String iaLabel = ImeAction.label(this.imeAction);
    // Only capitalization, keyboardType and imeAction come from fields; the other entries are
    // fixed null text.
    return
        Formatter.concat(
            Floats.buildPrefix(
                "KeyboardOptions(capitalization=",
                capLabel,
                ", autoCorrectEnabled=null, keyboardType=",
                kbLabel,
                ", imeAction="
            ),
            iaLabel,
            ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)"
        );
  }
}
