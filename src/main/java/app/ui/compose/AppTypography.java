/*
 * Builds, once during class initialization, the single shared Material 3 Typography that the
 * compose screens can read from the static typography field. Each of the fifteen text roles is
 * made the same way. The block takes the platform default font family and picks a weight. It
 * converts size, line height and letter spacing to sp units and passes them to TextStyles.of in
 * fixed argument positions. The finished styles go into the Typography constructor in the order
 * display, headline, title, body, label, each from large to small.
 */
package app.ui.compose;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class AppTypography {
    /**
     * Assigned exactly once, as the static block's last step, and final, so every reader shares
     * the same Typography object.
     */
    public static final Typography typography;

    static {
        // All fifteen blocks use FontFamily.Companion.getDefault(), so every role renders in the
        // platform default family; only weight, size, line height and letter spacing vary between
        // roles.
        FontFamily fontFamily = FontFamily.Companion.getDefault();
        FontWeight fontWeight1 = FontWeight.Companion.getNormal();
        // getSp turns a plain number into an sp TextUnit packed in a long, which is why sizes,
        // line heights and spacings are declared as long rather than as floats.
        long fontSize = TextUnitKt.getSp(57);
        long lineHeight = TextUnitKt.getSp(64);
        // The only negative letter spacing in the scale: -0.25sp tightens the largest display
        // text, while every other role uses zero or a positive value.
        long letterSpacing = TextUnitKt.getSp(-0.25);
        // Arguments are positional: font size is second, weight third, family sixth, letter
        // spacing eighth and line height eighteenth, and every call passes the same constant
        // 16645977 near the end; keep these positions when adding or editing a role. Here 57sp
        // text gets a 64sp line, leaving 7sp of extra leading.
        TextStyle displayLarge = TextStyles.of(0, fontSize, fontWeight1, null, null, fontFamily, null, letterSpacing, null, null, null, 0, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16645977, null);

        FontFamily fontFamily2 = FontFamily.Companion.getDefault();
        FontWeight fontWeight = FontWeight.Companion.getNormal();
        long fontSize2 = TextUnitKt.getSp(45);
        long lineHeight2 = TextUnitKt.getSp(52);
        long letterSpacing2 = TextUnitKt.getSp(0);
        TextStyle displayMedium = TextStyles.of(0, fontSize2, fontWeight, null, null, fontFamily2, null, letterSpacing2, null, null, null, 0, null, null, null, 0, 0, lineHeight2, null, null, null, 0, 0, null, 16645977, null);

        FontFamily fontFamily3 = FontFamily.Companion.getDefault();
        FontWeight fontWeight2 = FontWeight.Companion.getNormal();
        long fontSize3 = TextUnitKt.getSp(36);
        long lineHeight3 = TextUnitKt.getSp(44);
        long letterSpacing3 = TextUnitKt.getSp(0);
        TextStyle displaySmall = TextStyles.of(0, fontSize3, fontWeight2, null, null, fontFamily3, null, letterSpacing3, null, null, null, 0, null, null, null, 0, 0, lineHeight3, null, null, null, 0, 0, null, 16645977, null);

        FontFamily fontFamily4 = FontFamily.Companion.getDefault();
        // headlineLarge repeats displaySmall's 36sp size and 44sp line height; only the ExtraBold
        // weight tells the two apart.
        FontWeight fontWeight3 = FontWeight.Companion.getExtraBold();
        long fontSize4 = TextUnitKt.getSp(36);
        long lineHeight4 = TextUnitKt.getSp(44);
        long letterSpacing4 = TextUnitKt.getSp(0);
        TextStyle headlineLarge = TextStyles.of(0, fontSize4, fontWeight3, null, null, fontFamily4, null, letterSpacing4, null, null, null, 0, null, null, null, 0, 0, lineHeight4, null, null, null, 0, 0, null, 16645977, null);

        FontFamily fontFamily5 = FontFamily.Companion.getDefault();
        FontWeight fontWeight4 = FontWeight.Companion.getBold();
        long fontSize5 = TextUnitKt.getSp(28);
        long lineHeight5 = TextUnitKt.getSp(36);
        long letterSpacing5 = TextUnitKt.getSp(0);
        TextStyle headlineMedium = TextStyles.of(0, fontSize5, fontWeight4, null, null, fontFamily5, null, letterSpacing5, null, null, null, 0, null, null, null, 0, 0, lineHeight5, null, null, null, 0, 0, null, 16645977, null);

        FontFamily fontFamily6 = FontFamily.Companion.getDefault();
        FontWeight fontWeight5 = FontWeight.Companion.getBold();
        long fontSize6 = TextUnitKt.getSp(24);
        long lineHeight6 = TextUnitKt.getSp(32);
        long letterSpacing6 = TextUnitKt.getSp(0);
        TextStyle headlineSmall = TextStyles.of(0, fontSize6, fontWeight5, null, null, fontFamily6, null, letterSpacing6, null, null, null, 0, null, null, null, 0, 0, lineHeight6, null, null, null, 0, 0, null, 16645977, null);

        FontFamily fontFamily7 = FontFamily.Companion.getDefault();
        FontWeight fontWeight6 = FontWeight.Companion.getBold();
        long fontSize7 = TextUnitKt.getSp(22);
        long lineHeight7 = TextUnitKt.getSp(28);
        long letterSpacing7 = TextUnitKt.getSp(0);
        TextStyle titleLarge = TextStyles.of(0, fontSize7, fontWeight6, null, null, fontFamily7, null, letterSpacing7, null, null, null, 0, null, null, null, 0, 0, lineHeight7, null, null, null, 0, 0, null, 16645977, null);

        FontFamily fontFamily8 = FontFamily.Companion.getDefault();
        // The medium and small titles switch to SemiBold and add slight positive spacing, 0.15 and
        // 0.1sp.
        FontWeight fontWeight7 = FontWeight.Companion.getSemiBold();
        long fontSize8 = TextUnitKt.getSp(16);
        long lineHeight8 = TextUnitKt.getSp(24);
        long letterSpacing8 = TextUnitKt.getSp(0.15);
        TextStyle titleMedium = TextStyles.of(0, fontSize8, fontWeight7, null, null, fontFamily8, null, letterSpacing8, null, null, null, 0, null, null, null, 0, 0, lineHeight8, null, null, null, 0, 0, null, 16645977, null);

        FontFamily fontFamily9 = FontFamily.Companion.getDefault();
        FontWeight fontWeight8 = FontWeight.Companion.getSemiBold();
        long fontSize9 = TextUnitKt.getSp(14);
        long lineHeight9 = TextUnitKt.getSp(20);
        long letterSpacing9 = TextUnitKt.getSp(0.1);
        TextStyle titleSmall = TextStyles.of(0, fontSize9, fontWeight8, null, null, fontFamily9, null, letterSpacing9, null, null, null, 0, null, null, null, 0, 0, lineHeight9, null, null, null, 0, 0, null, 16645977, null);

        FontFamily fontFamily10 = FontFamily.Companion.getDefault();
        FontWeight fontWeight9 = FontWeight.Companion.getNormal();
        long fontSize10 = TextUnitKt.getSp(16);
        long lineHeight10 = TextUnitKt.getSp(24);
        // Body roles use Normal weight with spacings of 0.5sp at 16sp, 0.25sp at 14sp and 0.4sp at
        // 12sp, so spacing does not fall steadily with size.
        long letterSpacing10 = TextUnitKt.getSp(0.5);
        TextStyle bodyLarge = TextStyles.of(0, fontSize10, fontWeight9, null, null, fontFamily10, null, letterSpacing10, null, null, null, 0, null, null, null, 0, 0, lineHeight10, null, null, null, 0, 0, null, 16645977, null);

        FontFamily fontFamily11 = FontFamily.Companion.getDefault();
        FontWeight fontWeight10 = FontWeight.Companion.getNormal();
        long fontSize11 = TextUnitKt.getSp(14);
        long lineHeight11 = TextUnitKt.getSp(20);
        long letterSpacing11 = TextUnitKt.getSp(0.25);
        TextStyle bodyMedium = TextStyles.of(0, fontSize11, fontWeight10, null, null, fontFamily11, null, letterSpacing11, null, null, null, 0, null, null, null, 0, 0, lineHeight11, null, null, null, 0, 0, null, 16645977, null);

        FontFamily fontFamily12 = FontFamily.Companion.getDefault();
        FontWeight fontWeight11 = FontWeight.Companion.getNormal();
        long fontSize12 = TextUnitKt.getSp(12);
        long lineHeight12 = TextUnitKt.getSp(16);
        long letterSpacing12 = TextUnitKt.getSp(0.4);
        TextStyle bodySmall = TextStyles.of(0, fontSize12, fontWeight11, null, null, fontFamily12, null, letterSpacing12, null, null, null, 0, null, null, null, 0, 0, lineHeight12, null, null, null, 0, 0, null, 16645977, null);

        FontFamily fontFamily13 = FontFamily.Companion.getDefault();
        // Labels use Medium weight; labelLarge matches titleSmall in size, line height and spacing
        // (14, 20 and 0.1sp) and differs only in being Medium rather than SemiBold.
        FontWeight fontWeight12 = FontWeight.Companion.getMedium();
        long fontSize13 = TextUnitKt.getSp(14);
        long lineHeight13 = TextUnitKt.getSp(20);
        long letterSpacing13 = TextUnitKt.getSp(0.1);
        TextStyle labelLarge = TextStyles.of(0, fontSize13, fontWeight12, null, null, fontFamily13, null, letterSpacing13, null, null, null, 0, null, null, null, 0, 0, lineHeight13, null, null, null, 0, 0, null, 16645977, null);

        FontFamily fontFamily14 = FontFamily.Companion.getDefault();
        FontWeight fontWeight13 = FontWeight.Companion.getMedium();
        long fontSize14 = TextUnitKt.getSp(12);
        long lineHeight14 = TextUnitKt.getSp(16);
        long letterSpacing14 = TextUnitKt.getSp(0.5);
        TextStyle labelMedium = TextStyles.of(0, fontSize14, fontWeight13, null, null, fontFamily14, null, letterSpacing14, null, null, null, 0, null, null, null, 0, 0, lineHeight14, null, null, null, 0, 0, null, 16645977, null);

        FontFamily fontFamily15 = FontFamily.Companion.getDefault();
        FontWeight fontWeight14 = FontWeight.Companion.getMedium();
        // At 11sp, labelSmall is the smallest role in the scale, yet it keeps the same 16sp line
        // height as labelMedium.
        long fontSize15 = TextUnitKt.getSp(11);
        long lineHeight15 = TextUnitKt.getSp(16);
        long letterSpacing15 = TextUnitKt.getSp(0.5);
        TextStyle labelSmall = TextStyles.of(0, fontSize15, fontWeight14, null, null, fontFamily15, null, letterSpacing15, null, null, null, 0, null, null, null, 0, 0, lineHeight15, null, null, null, 0, 0, null, 16645977, null);

        // The constructor's parameters follow Material 3 order, display through label and large to
        // small, so a swapped argument here would silently give a style to the wrong role.
        typography = new Typography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
    }
}
