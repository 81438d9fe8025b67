// Stand-in for the AmbilWarna colour picker's listener (yuku.ambilwarna), which no registry here
// serves: a(dialog) on cancel, a(dialog, color) on OK.
package yuku.ambilwarna;

public interface i {
    void a(AmbilWarnaDialog dialog);

    void a(AmbilWarnaDialog dialog, int color);
}
