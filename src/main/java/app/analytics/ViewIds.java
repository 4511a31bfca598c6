/*
 * Gathers view resource ids from the app's layouts into public int constants, so code in this
 * package can refer to ViewIds fields rather than R.id directly. Each field copies one R.id value
 * when the class initializes and holds it from then on. The fields form three sets: letter ids
 * with an Upper or Lower case word and an optional digit suffix, the views of the dialog layouts,
 * and other layout views. Any of them can be passed to findViewById or compared with a view's
 * getId.
 */
package app.analytics;

import com.fw.ssoldot.R;

/**
 * Holds only static final fields and declares no methods, so it keeps no state of its own; each
 * value is exactly the R.id value named on its right, and a view found through a field here is the
 * same view found through that R.id constant.
 */
public final class ViewIds {
    // Upper A-Z
    public static final int idUpperA = R.id.upperA;
    /**
     * Letter fields follow one naming rule: "id" plus the case word plus the letter plus any
     * digit, read from the resource with the case word in lower case. For example idUpperB reads
     * R.id.upperB, and idUpperA0 further down reads R.id.upperA0, so the field name alone tells
     * which layout id it holds.
     */
    public static final int idUpperB = R.id.upperB;
    public static final int idUpperC = R.id.upperC;
    public static final int idUpperD = R.id.upperD;
    public static final int idUpperE = R.id.upperE;
    public static final int idUpperF = R.id.upperF;
    public static final int idUpperG = R.id.upperG;
    public static final int idUpperH = R.id.upperH;
    public static final int idUpperI = R.id.upperI;
    public static final int idUpperJ = R.id.upperJ;
    public static final int idUpperK = R.id.upperK;
    public static final int idUpperL = R.id.upperL;
    public static final int idUpperM = R.id.upperM;
    public static final int idUpperN = R.id.upperN;
    public static final int idUpperO = R.id.upperO;
    /**
     * Distinct resource names get distinct ids within one app, and every field here names a
     * different R.id entry, so code that compares a view's getId with these constants can tell
     * idUpperO apart from idUpperP or any other field.
     */
    public static final int idUpperP = R.id.upperP;
    public static final int idUpperQ = R.id.upperQ;
    public static final int idUpperR = R.id.upperR;
    public static final int idUpperS = R.id.upperS;
    public static final int idUpperT = R.id.upperT;
    public static final int idUpperU = R.id.upperU;
    public static final int idUpperV = R.id.upperV;
    public static final int idUpperW = R.id.upperW;
    public static final int idUpperX = R.id.upperX;
    public static final int idUpperY = R.id.upperY;
    public static final int idUpperZ = R.id.upperZ;

    // Lower a-z
    public static final int idLowerA = R.id.lowerA;
    /**
     * The resource names keep the letter in upper case even in this lower-case set: idLowerB reads
     * R.id.lowerB, not R.id.lowerb. A field added for a new lower-case letter id has to copy that
     * exact spelling, since R.id only has the names declared in resources.
     */
    public static final int idLowerB = R.id.lowerB;
    public static final int idLowerC = R.id.lowerC;
    public static final int idLowerD = R.id.lowerD;
    public static final int idLowerE = R.id.lowerE;
    public static final int idLowerF = R.id.lowerF;
    public static final int idLowerG = R.id.lowerG;
    public static final int idLowerH = R.id.lowerH;
    public static final int idLowerI = R.id.lowerI;
    public static final int idLowerJ = R.id.lowerJ;
    public static final int idLowerK = R.id.lowerK;
    public static final int idLowerL = R.id.lowerL;
    public static final int idLowerM = R.id.lowerM;
    /**
     * Reading a field gives an id, not a view; the layout still has to be inflated and searched
     * with findViewById, and nothing here checks that the current layout contains idLowerN or any
     * other of these ids.
     */
    public static final int idLowerN = R.id.lowerN;
    public static final int idLowerO = R.id.lowerO;
    public static final int idLowerP = R.id.lowerP;
    public static final int idLowerQ = R.id.lowerQ;
    public static final int idLowerR = R.id.lowerR;
    public static final int idLowerS = R.id.lowerS;
    public static final int idLowerT = R.id.lowerT;
    public static final int idLowerU = R.id.lowerU;
    public static final int idLowerV = R.id.lowerV;
    public static final int idLowerW = R.id.lowerW;
    public static final int idLowerX = R.id.lowerX;
    public static final int idLowerY = R.id.lowerY;
    public static final int idLowerZ = R.id.lowerZ;

    // Upper A0-Z0
    public static final int idUpperA0 = R.id.upperA0;
    /**
     * The digit is kept as-is in both names, and each digit starts its own set: idUpperA,
     * idUpperA0 and idUpperA1 read three separate resources, R.id.upperA, R.id.upperA0 and
     * R.id.upperA1, and hold three different values, so a view with the plain id never matches a
     * suffixed constant.
     */
    public static final int idUpperB0 = R.id.upperB0;
    public static final int idUpperC0 = R.id.upperC0;
    public static final int idUpperD0 = R.id.upperD0;
    public static final int idUpperE0 = R.id.upperE0;
    public static final int idUpperF0 = R.id.upperF0;
    public static final int idUpperG0 = R.id.upperG0;
    public static final int idUpperH0 = R.id.upperH0;
    public static final int idUpperI0 = R.id.upperI0;
    public static final int idUpperJ0 = R.id.upperJ0;
    public static final int idUpperK0 = R.id.upperK0;
    public static final int idUpperL0 = R.id.upperL0;
    public static final int idUpperM0 = R.id.upperM0;
    public static final int idUpperN0 = R.id.upperN0;
    public static final int idUpperO0 = R.id.upperO0;
    public static final int idUpperP0 = R.id.upperP0;
    public static final int idUpperQ0 = R.id.upperQ0;
    public static final int idUpperR0 = R.id.upperR0;
    public static final int idUpperS0 = R.id.upperS0;
    public static final int idUpperT0 = R.id.upperT0;
    public static final int idUpperU0 = R.id.upperU0;
    public static final int idUpperV0 = R.id.upperV0;
    public static final int idUpperW0 = R.id.upperW0;
    public static final int idUpperX0 = R.id.upperX0;
    public static final int idUpperY0 = R.id.upperY0;
    public static final int idUpperZ0 = R.id.upperZ0;

    // Lower a0-z0
    public static final int idLowerA0 = R.id.lowerA0;
    /**
     * Lookups stay scoped to a hierarchy: findViewById(ViewIds.idLowerB0) on an inflated layout
     * returns the same view as findViewById(R.id.lowerB0), and null when that layout declares no
     * view with this id.
     */
    public static final int idLowerB0 = R.id.lowerB0;
    public static final int idLowerC0 = R.id.lowerC0;
    public static final int idLowerD0 = R.id.lowerD0;
    public static final int idLowerE0 = R.id.lowerE0;
    public static final int idLowerF0 = R.id.lowerF0;
    public static final int idLowerG0 = R.id.lowerG0;
    public static final int idLowerH0 = R.id.lowerH0;
    public static final int idLowerI0 = R.id.lowerI0;
    public static final int idLowerJ0 = R.id.lowerJ0;
    public static final int idLowerK0 = R.id.lowerK0;
    public static final int idLowerL0 = R.id.lowerL0;
    public static final int idLowerM0 = R.id.lowerM0;
    public static final int idLowerN0 = R.id.lowerN0;
    public static final int idLowerO0 = R.id.lowerO0;
    public static final int idLowerP0 = R.id.lowerP0;
    public static final int idLowerQ0 = R.id.lowerQ0;
    public static final int idLowerR0 = R.id.lowerR0;
    public static final int idLowerS0 = R.id.lowerS0;
    public static final int idLowerT0 = R.id.lowerT0;
    public static final int idLowerU0 = R.id.lowerU0;
    public static final int idLowerV0 = R.id.lowerV0;
    public static final int idLowerW0 = R.id.lowerW0;
    public static final int idLowerX0 = R.id.lowerX0;
    public static final int idLowerY0 = R.id.lowerY0;
    public static final int idLowerZ0 = R.id.lowerZ0;

    // Upper A1-Z1
    public static final int idUpperA1 = R.id.upperA1;
    /**
     * The int values come from resource generation, not from the letters or digits in the names,
     * so nothing here guarantees that idUpperB1 equals idUpperA1 plus one; walking the letters in
     * order needs these fields listed explicitly rather than arithmetic on a starting value.
     */
    public static final int idUpperB1 = R.id.upperB1;
    public static final int idUpperC1 = R.id.upperC1;
    public static final int idUpperD1 = R.id.upperD1;
    public static final int idUpperE1 = R.id.upperE1;
    public static final int idUpperF1 = R.id.upperF1;
    public static final int idUpperG1 = R.id.upperG1;
    public static final int idUpperH1 = R.id.upperH1;
    public static final int idUpperI1 = R.id.upperI1;
    public static final int idUpperJ1 = R.id.upperJ1;
    public static final int idUpperK1 = R.id.upperK1;
    public static final int idUpperL1 = R.id.upperL1;
    public static final int idUpperM1 = R.id.upperM1;
    public static final int idUpperN1 = R.id.upperN1;
    public static final int idUpperO1 = R.id.upperO1;
    public static final int idUpperP1 = R.id.upperP1;
    public static final int idUpperQ1 = R.id.upperQ1;
    public static final int idUpperR1 = R.id.upperR1;
    public static final int idUpperS1 = R.id.upperS1;
    public static final int idUpperT1 = R.id.upperT1;
    public static final int idUpperU1 = R.id.upperU1;
    public static final int idUpperV1 = R.id.upperV1;
    public static final int idUpperW1 = R.id.upperW1;
    public static final int idUpperX1 = R.id.upperX1;
    public static final int idUpperY1 = R.id.upperY1;
    public static final int idUpperZ1 = R.id.upperZ1;

    // Lower a1-z1
    public static final int idLowerA1 = R.id.lowerA1;
    /**
     * R.id only has names that resources declare, so renaming or deleting lowerB1 in every
     * resource that declares it removes R.id.lowerB1, and this line stops compiling until the
     * field is renamed or removed along with it.
     */
    public static final int idLowerB1 = R.id.lowerB1;
    public static final int idLowerC1 = R.id.lowerC1;
    public static final int idLowerD1 = R.id.lowerD1;
    public static final int idLowerE1 = R.id.lowerE1;
    public static final int idLowerF1 = R.id.lowerF1;
    public static final int idLowerG1 = R.id.lowerG1;
    public static final int idLowerH1 = R.id.lowerH1;
    public static final int idLowerI1 = R.id.lowerI1;
    public static final int idLowerJ1 = R.id.lowerJ1;
    public static final int idLowerK1 = R.id.lowerK1;
    public static final int idLowerL1 = R.id.lowerL1;
    public static final int idLowerM1 = R.id.lowerM1;
    public static final int idLowerN1 = R.id.lowerN1;
    public static final int idLowerO1 = R.id.lowerO1;
    public static final int idLowerP1 = R.id.lowerP1;
    public static final int idLowerQ1 = R.id.lowerQ1;
    public static final int idLowerR1 = R.id.lowerR1;
    public static final int idLowerS1 = R.id.lowerS1;
    public static final int idLowerT1 = R.id.lowerT1;
    public static final int idLowerU1 = R.id.lowerU1;
    public static final int idLowerV1 = R.id.lowerV1;
    public static final int idLowerW1 = R.id.lowerW1;
    public static final int idLowerX1 = R.id.lowerX1;
    public static final int idLowerY1 = R.id.lowerY1;
    public static final int idLowerZ1 = R.id.lowerZ1;

    // Upper A2-Z2
    public static final int idUpperA2 = R.id.upperA2;
    /**
     * Worked case for the suffix 2 sets: idUpperM2 is "id" + "Upper" + "M" + "2" and reads
     * R.id.upperM2, while its lower-case partner idLowerM2 reads R.id.lowerM2, a separate resource
     * with its own value.
     */
    public static final int idUpperB2 = R.id.upperB2;
    public static final int idUpperC2 = R.id.upperC2;
    public static final int idUpperD2 = R.id.upperD2;
    public static final int idUpperE2 = R.id.upperE2;
    public static final int idUpperF2 = R.id.upperF2;
    public static final int idUpperG2 = R.id.upperG2;
    public static final int idUpperH2 = R.id.upperH2;
    public static final int idUpperI2 = R.id.upperI2;
    public static final int idUpperJ2 = R.id.upperJ2;
    public static final int idUpperK2 = R.id.upperK2;
    public static final int idUpperL2 = R.id.upperL2;
    public static final int idUpperM2 = R.id.upperM2;
    public static final int idUpperN2 = R.id.upperN2;
    public static final int idUpperO2 = R.id.upperO2;
    public static final int idUpperP2 = R.id.upperP2;
    public static final int idUpperQ2 = R.id.upperQ2;
    public static final int idUpperR2 = R.id.upperR2;
    public static final int idUpperS2 = R.id.upperS2;
    public static final int idUpperT2 = R.id.upperT2;
    public static final int idUpperU2 = R.id.upperU2;
    public static final int idUpperV2 = R.id.upperV2;
    public static final int idUpperW2 = R.id.upperW2;
    public static final int idUpperX2 = R.id.upperX2;
    public static final int idUpperY2 = R.id.upperY2;
    public static final int idUpperZ2 = R.id.upperZ2;

    // Lower a2-z2
    public static final int idLowerA2 = R.id.lowerA2;
    /**
     * Every field is final, so assigning to one elsewhere fails to compile; a different view id
     * has to be chosen at the call site, not by changing the value stored here.
     */
    public static final int idLowerB2 = R.id.lowerB2;
    public static final int idLowerC2 = R.id.lowerC2;
    public static final int idLowerD2 = R.id.lowerD2;
    public static final int idLowerE2 = R.id.lowerE2;
    public static final int idLowerF2 = R.id.lowerF2;
    public static final int idLowerG2 = R.id.lowerG2;
    public static final int idLowerH2 = R.id.lowerH2;
    public static final int idLowerI2 = R.id.lowerI2;
    public static final int idLowerJ2 = R.id.lowerJ2;
    public static final int idLowerK2 = R.id.lowerK2;
    public static final int idLowerL2 = R.id.lowerL2;
    public static final int idLowerM2 = R.id.lowerM2;
    public static final int idLowerN2 = R.id.lowerN2;
    public static final int idLowerO2 = R.id.lowerO2;
    public static final int idLowerP2 = R.id.lowerP2;
    public static final int idLowerQ2 = R.id.lowerQ2;
    public static final int idLowerR2 = R.id.lowerR2;
    public static final int idLowerS2 = R.id.lowerS2;
    public static final int idLowerT2 = R.id.lowerT2;
    public static final int idLowerU2 = R.id.lowerU2;
    public static final int idLowerV2 = R.id.lowerV2;
    public static final int idLowerW2 = R.id.lowerW2;
    public static final int idLowerX2 = R.id.lowerX2;
    public static final int idLowerY2 = R.id.lowerY2;
    public static final int idLowerZ2 = R.id.lowerZ2;

    // Upper A3-Z3
    public static final int idUpperA3 = R.id.upperA3;
    /**
     * Each value is taken from R.id while the class initializes, and as a public static final
     * field it keeps that same value for the rest of the process.
     */
    public static final int idUpperB3 = R.id.upperB3;
    public static final int idUpperC3 = R.id.upperC3;
    public static final int idUpperD3 = R.id.upperD3;
    public static final int idUpperE3 = R.id.upperE3;
    public static final int idUpperF3 = R.id.upperF3;
    public static final int idUpperG3 = R.id.upperG3;
    public static final int idUpperH3 = R.id.upperH3;
    public static final int idUpperI3 = R.id.upperI3;
    public static final int idUpperJ3 = R.id.upperJ3;
    public static final int idUpperK3 = R.id.upperK3;
    public static final int idUpperL3 = R.id.upperL3;
    public static final int idUpperM3 = R.id.upperM3;
    public static final int idUpperN3 = R.id.upperN3;
    public static final int idUpperO3 = R.id.upperO3;
    public static final int idUpperP3 = R.id.upperP3;
    public static final int idUpperQ3 = R.id.upperQ3;
    public static final int idUpperR3 = R.id.upperR3;
    public static final int idUpperS3 = R.id.upperS3;
    public static final int idUpperT3 = R.id.upperT3;
    public static final int idUpperU3 = R.id.upperU3;
    public static final int idUpperV3 = R.id.upperV3;
    public static final int idUpperW3 = R.id.upperW3;
    public static final int idUpperX3 = R.id.upperX3;
    public static final int idUpperY3 = R.id.upperY3;
    public static final int idUpperZ3 = R.id.upperZ3;

    // Lower a3-z3
    public static final int idLowerA3 = R.id.lowerA3;
    /**
     * The suffix 3 sets mirror the earlier ones letter for letter: idLowerB3 reads R.id.lowerB3
     * and idUpperB3 reads R.id.upperB3.
     */
    public static final int idLowerB3 = R.id.lowerB3;
    public static final int idLowerC3 = R.id.lowerC3;
    public static final int idLowerD3 = R.id.lowerD3;
    public static final int idLowerE3 = R.id.lowerE3;
    public static final int idLowerF3 = R.id.lowerF3;
    public static final int idLowerG3 = R.id.lowerG3;
    public static final int idLowerH3 = R.id.lowerH3;
    public static final int idLowerI3 = R.id.lowerI3;
    public static final int idLowerJ3 = R.id.lowerJ3;
    public static final int idLowerK3 = R.id.lowerK3;
    public static final int idLowerL3 = R.id.lowerL3;
    public static final int idLowerM3 = R.id.lowerM3;
    public static final int idLowerN3 = R.id.lowerN3;
    public static final int idLowerO3 = R.id.lowerO3;
    public static final int idLowerP3 = R.id.lowerP3;
    public static final int idLowerQ3 = R.id.lowerQ3;
    public static final int idLowerR3 = R.id.lowerR3;
    public static final int idLowerS3 = R.id.lowerS3;
    public static final int idLowerT3 = R.id.lowerT3;
    public static final int idLowerU3 = R.id.lowerU3;
    public static final int idLowerV3 = R.id.lowerV3;
    public static final int idLowerW3 = R.id.lowerW3;
    public static final int idLowerX3 = R.id.lowerX3;
    public static final int idLowerY3 = R.id.lowerY3;
    public static final int idLowerZ3 = R.id.lowerZ3;

    // Upper A4-Z4
    public static final int idUpperA4 = R.id.upperA4;
    /**
     * The case word and the digit together pick the resource: idUpperB4 reads R.id.upperB4, never
     * R.id.upperB or R.id.lowerB4.
     */
    public static final int idUpperB4 = R.id.upperB4;
    public static final int idUpperC4 = R.id.upperC4;
    public static final int idUpperD4 = R.id.upperD4;
    public static final int idUpperE4 = R.id.upperE4;
    public static final int idUpperF4 = R.id.upperF4;
    public static final int idUpperG4 = R.id.upperG4;
    public static final int idUpperH4 = R.id.upperH4;
    public static final int idUpperI4 = R.id.upperI4;
    public static final int idUpperJ4 = R.id.upperJ4;
    public static final int idUpperK4 = R.id.upperK4;
    public static final int idUpperL4 = R.id.upperL4;
    public static final int idUpperM4 = R.id.upperM4;
    public static final int idUpperN4 = R.id.upperN4;
    public static final int idUpperO4 = R.id.upperO4;
    public static final int idUpperP4 = R.id.upperP4;
    public static final int idUpperQ4 = R.id.upperQ4;
    public static final int idUpperR4 = R.id.upperR4;
    public static final int idUpperS4 = R.id.upperS4;
    public static final int idUpperT4 = R.id.upperT4;
    public static final int idUpperU4 = R.id.upperU4;
    public static final int idUpperV4 = R.id.upperV4;
    public static final int idUpperW4 = R.id.upperW4;
    public static final int idUpperX4 = R.id.upperX4;
    public static final int idUpperY4 = R.id.upperY4;
    public static final int idUpperZ4 = R.id.upperZ4;

    // Lower a4-z4
    public static final int idLowerA4 = R.id.lowerA4;
    /**
     * idLowerB4 matches only a view whose android:id names lowerB4 exactly; the same letter with
     * no suffix or with another digit is a different id.
     */
    public static final int idLowerB4 = R.id.lowerB4;
    public static final int idLowerC4 = R.id.lowerC4;
    public static final int idLowerD4 = R.id.lowerD4;
    public static final int idLowerE4 = R.id.lowerE4;
    public static final int idLowerF4 = R.id.lowerF4;
    public static final int idLowerG4 = R.id.lowerG4;
    public static final int idLowerH4 = R.id.lowerH4;
    public static final int idLowerI4 = R.id.lowerI4;
    public static final int idLowerJ4 = R.id.lowerJ4;
    public static final int idLowerK4 = R.id.lowerK4;
    public static final int idLowerL4 = R.id.lowerL4;
    public static final int idLowerM4 = R.id.lowerM4;
    public static final int idLowerN4 = R.id.lowerN4;
    public static final int idLowerO4 = R.id.lowerO4;
    public static final int idLowerP4 = R.id.lowerP4;
    public static final int idLowerQ4 = R.id.lowerQ4;
    public static final int idLowerR4 = R.id.lowerR4;
    public static final int idLowerS4 = R.id.lowerS4;
    public static final int idLowerT4 = R.id.lowerT4;
    public static final int idLowerU4 = R.id.lowerU4;
    public static final int idLowerV4 = R.id.lowerV4;
    public static final int idLowerW4 = R.id.lowerW4;
    public static final int idLowerX4 = R.id.lowerX4;
    public static final int idLowerY4 = R.id.lowerY4;
    public static final int idLowerZ4 = R.id.lowerZ4;

    // Upper A5-Y5
    public static final int idUpperA5 = R.id.upperA5;
    /**
     * Suffix 5 is the highest digit used by these letter sets; idUpperB5 reads R.id.upperB5 in the
     * same way as the sets before it.
     */
    public static final int idUpperB5 = R.id.upperB5;
    public static final int idUpperC5 = R.id.upperC5;
    public static final int idUpperD5 = R.id.upperD5;
    public static final int idUpperE5 = R.id.upperE5;
    public static final int idUpperF5 = R.id.upperF5;
    public static final int idUpperG5 = R.id.upperG5;
    public static final int idUpperH5 = R.id.upperH5;
    public static final int idUpperI5 = R.id.upperI5;
    public static final int idUpperJ5 = R.id.upperJ5;
    public static final int idUpperK5 = R.id.upperK5;
    public static final int idUpperL5 = R.id.upperL5;
    public static final int idUpperM5 = R.id.upperM5;
    public static final int idUpperN5 = R.id.upperN5;
    public static final int idUpperO5 = R.id.upperO5;
    public static final int idUpperP5 = R.id.upperP5;
    public static final int idUpperQ5 = R.id.upperQ5;
    public static final int idUpperR5 = R.id.upperR5;
    public static final int idUpperS5 = R.id.upperS5;
    public static final int idUpperT5 = R.id.upperT5;
    public static final int idUpperU5 = R.id.upperU5;
    public static final int idUpperV5 = R.id.upperV5;
    public static final int idUpperW5 = R.id.upperW5;
    public static final int idUpperX5 = R.id.upperX5;
    public static final int idUpperY5 = R.id.upperY5;

    // Lower a5-z5
    public static final int idLowerA5 = R.id.lowerA5;
    /**
     * idLowerB5 reads R.id.lowerB5; as in the lower-case sets above, the letter stays upper case
     * in both the field and the resource name.
     */
    public static final int idLowerB5 = R.id.lowerB5;
    public static final int idLowerC5 = R.id.lowerC5;
    public static final int idLowerD5 = R.id.lowerD5;
    public static final int idLowerE5 = R.id.lowerE5;
    public static final int idLowerF5 = R.id.lowerF5;
    public static final int idLowerG5 = R.id.lowerG5;
    public static final int idLowerH5 = R.id.lowerH5;
    public static final int idLowerI5 = R.id.lowerI5;
    public static final int idLowerJ5 = R.id.lowerJ5;
    public static final int idLowerK5 = R.id.lowerK5;
    public static final int idLowerL5 = R.id.lowerL5;
    public static final int idLowerM5 = R.id.lowerM5;
    public static final int idLowerN5 = R.id.lowerN5;
    public static final int idLowerO5 = R.id.lowerO5;
    public static final int idLowerP5 = R.id.lowerP5;
    public static final int idLowerQ5 = R.id.lowerQ5;
    public static final int idLowerR5 = R.id.lowerR5;
    public static final int idLowerS5 = R.id.lowerS5;
    public static final int idLowerT5 = R.id.lowerT5;
    public static final int idLowerU5 = R.id.lowerU5;
    public static final int idLowerV5 = R.id.lowerV5;
    public static final int idLowerW5 = R.id.lowerW5;
    public static final int idLowerX5 = R.id.lowerX5;
    public static final int idLowerY5 = R.id.lowerY5;
    /**
     * idLowerZ5 ends the letter constants; the fields that follow take the resource name itself as
     * the field name.
     */
    public static final int idLowerZ5 = R.id.lowerZ5;

    // Views of the dialog and dialog_item layouts (ConfirmDialog)
    public static final int layoutButtons = R.id.layoutButtons;
    /**
     * Unlike the letter fields, these names equal their resource names with no "id" prefix, so
     * layoutOptional reads R.id.layoutOptional; the set is listed in alphabetical order. tvItemOk
     * and tvItemCancel are separate resources from tvOk and tvCancel, so a click check against one
     * pair does not match views carrying the other.
     */
    public static final int layoutOptional = R.id.layoutOptional;
    public static final int tvCancel = R.id.tvCancel;
    public static final int tvCheck = R.id.tvCheck;
    public static final int tvDetail = R.id.tvDetail;
    public static final int tvDirectPrice = R.id.tvDirectPrice;
    public static final int tvItemCancel = R.id.tvItemCancel;
    public static final int tvItemOk = R.id.tvItemOk;
    public static final int tvOk = R.id.tvOk;
    public static final int tvReadMore = R.id.tvReadMore;
    public static final int tvTitle = R.id.tvTitle;
    public static final int viewDetailHighlight = R.id.viewDetailHighlight;

    // Views of the item, brand, onboarding and web layouts that adapters and screens look up by id
    public static final int alarmCheck = R.id.alarmCheck;
    /**
     * Field names here also repeat the resource names and stay in alphabetical order, so
     * alarmImage reads R.id.alarmImage; the one name that differs in this set is webView.
     */
    public static final int alarmImage = R.id.alarmImage;
    public static final int alarmLayout = R.id.alarmLayout;
    public static final int brandArrow = R.id.brandArrow;
    public static final int brandDetail = R.id.brandDetail;
    public static final int brandItemCard = R.id.brandItemCard;
    public static final int brandItemClosedLayout = R.id.brandItemClosedLayout;
    public static final int brandItemImage = R.id.brandItemImage;
    public static final int brandItemName = R.id.brandItemName;
    public static final int brandItemPrice = R.id.brandItemPrice;
    public static final int brandOpenLabel = R.id.brandOpenLabel;
    public static final int brandOpenLine = R.id.brandOpenLine;
    public static final int brandTitle = R.id.brandTitle;
    public static final int brandTopImage = R.id.brandTopImage;
    public static final int closeButton = R.id.closeButton;
    /**
     * editorItemImage, editorItemLayout and editorItemTitle are three separate ids; the shared
     * prefix in their names does not group them in any way the code can use.
     */
    public static final int editorItemImage = R.id.editorItemImage;
    public static final int editorItemLayout = R.id.editorItemLayout;
    public static final int editorItemTitle = R.id.editorItemTitle;
    public static final int fullCollectionButton = R.id.fullCollectionButton;
    public static final int fullCollectionLine = R.id.fullCollectionLine;
    public static final int fullCollectionTitle = R.id.fullCollectionTitle;
    public static final int headerTitle = R.id.headerTitle;
    public static final int itemImage = R.id.itemImage;
    public static final int itemRoundCard = R.id.itemRoundCard;
    public static final int ivItemImg = R.id.ivItemImg;
    public static final int ivItemRoundImg = R.id.ivItemRoundImg;
    public static final int loadingLayout = R.id.loadingLayout;
    public static final int onboardingBackground = R.id.onboardingBackground;
    public static final int onboardingClose = R.id.onboardingClose;
    public static final int onboardingDescription = R.id.onboardingDescription;
    public static final int onboardingImage = R.id.onboardingImage;
    /**
     * onboardingPager and onboardingIndicator are plain int ids like the rest, so nothing here
     * ties them to a view class; the caller picks the type when it casts the result or uses the
     * generic findViewById.
     */
    public static final int onboardingIndicator = R.id.onboardingIndicator;
    public static final int onboardingPager = R.id.onboardingPager;
    public static final int onboardingTitleImage = R.id.onboardingTitleImage;
    public static final int openBrandItemList = R.id.openBrandItemList;
    public static final int openBrandLayout = R.id.openBrandLayout;
    public static final int openBrandLine = R.id.openBrandLine;
    public static final int productCaption = R.id.productCaption;
    public static final int productClosedLabel = R.id.productClosedLabel;
    public static final int productImage = R.id.productImage;
    public static final int productInfoLayout = R.id.productInfoLayout;
    public static final int productLayout = R.id.productLayout;
    public static final int productName = R.id.productName;
    public static final int productPrice = R.id.productPrice;
    /**
     * recyclerView and swipeRefreshLayout are names that more than one layout can declare; the
     * constant then matches a view in each of them, and findViewById returns the one inside the
     * hierarchy it is called on.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int sliderImage = R.id.sliderImage;
    public static final int soldOutText = R.id.soldOutText;
    public static final int swipeRefreshLayout = R.id.swipeRefreshLayout;
    /**
     * The field drops the underscore of the resource name: webView reads R.id.web_view, so
     * searching layout files for the field name will not find the resource.
     */
    public static final int webView = R.id.web_view;
}
