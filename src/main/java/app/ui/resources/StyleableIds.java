/*
 * Holds a fixed table of named integers and integer arrays, all public, static and final, with no
 * methods and no behaviour of its own. The ATTR_ fields are small non-negative ints; every one
 * lies from 0 to 64, and many names share a value. The STYLEABLE_ fields are int arrays whose
 * elements fall in two numeric bands: eight-digit values starting 168 and ten-digit values
 * starting 2130. Nothing in this class ties a given ATTR_ constant to a given array, so any
 * pairing is made by the code that reads them. No call order is needed, because the JVM builds the
 * arrays when the class is first initialized.
 */
package app.ui.resources;

/**
 * Declared final with no declared constructor, so it cannot be subclassed but Java still supplies
 * a public no-argument constructor. An instance carries no state, since every field is static, and
 * readers refer to the members through the class name.
 */
public final class StyleableIds {
    /**
     * Each ATTR_ field is a constant variable: a static final primitive with a constant
     * initializer. javac therefore copies its value into every class that uses it instead of
     * reading it from here at run time. Changing a value here reaches a caller only after that
     * caller is recompiled too.
     */
    public static final int ATTR_A0 = 14;
    /**
     * Five fields hold 40: this one, ATTR_A7, ATTR_F2, ATTR_a1 and ATTR_q. Equal values are still
     * separate constants, so editing one leaves the others as they are. A switch could not use two
     * of them as separate case labels, because duplicate case constants do not compile.
     */
    public static final int ATTR_A1 = 40;
    /**
     * The suffix-2 upper-case names do not form one run. A2 is 17, C2 is 0, E2 is 39 and F2 is 40,
     * while J2, K2 and L2 restart at 0, 1 and 2.
     */
    public static final int ATTR_A2 = 17;
    /**
     * Upper-case suffix-3 values climb one per letter in stretches and then restart. A3=1 and
     * B3=2; D3=1 climbs to G3=4; H3 jumps to 6 and K3 reaches 9. M3 restarts at 0 and climbs to
     * V3=9, and Y3 and Z3 restart at 0 and 1.
     */
    public static final int ATTR_A3 = 1;
    /**
     * Upper-case suffix-6 values run A6=4 to F6=9, then G6=11, H6=15 and I6=17. K6 restarts at 0.
     * From M6=0 the values climb one per letter with no gap to Z6=13, which makes fourteen names.
     */
    public static final int ATTR_A6 = 4;
    /**
     * In the suffix-7 group the lower-case names come first in value: a7=14 climbs one per letter
     * to z7=39. A7=40 then continues the climb to O7=54. P7 is 57, so 55 and 56 belong to no
     * suffix-7 name, and the run goes on to W7=64, the largest value in the class. Y7 and Z7
     * restart at 0 and 1.
     */
    public static final int ATTR_A7 = 40;
    /**
     * Upper-case suffix-0 names run from A0=14 to Z0=39, one per letter with no gap: 26 names
     * covering 26 consecutive values. Lower-case a0=4 through n0=17 form a second unbroken run.
     */
    public static final int ATTR_B0 = 15;
    /**
     * Upper-case A1=40 through S1=58 climb one per letter across 19 names. T1 does not exist, and
     * U1 and V1 restart at 0 and 1. Among lower-case names, w1=36 to z1=39 lead into a1=40 and
     * b1=41. c1 is 43, so no suffix-1 name holds 42.
     */
    public static final int ATTR_B1 = 41;
    public static final int ATTR_B3 = 2;
    public static final int ATTR_B6 = 5;
    public static final int ATTR_B7 = 41;
    public static final int ATTR_C0 = 16;
    public static final int ATTR_C1 = 42;
    public static final int ATTR_C2 = 0;
    public static final int ATTR_C6 = 6;
    public static final int ATTR_C7 = 42;
    public static final int ATTR_D0 = 17;
    public static final int ATTR_D1 = 43;
    public static final int ATTR_D3 = 1;
    /**
     * Upper-case suffix-5 names D5=0 through K5=7 step by one. S5 restarts at 0, and V5=2 climbs
     * to Z5=6, so no upper-case suffix-5 name holds 1 except E5.
     */
    public static final int ATTR_D5 = 0;
    public static final int ATTR_D6 = 7;
    public static final int ATTR_D7 = 43;
    /**
     * Names with no digit suffix form their own runs. E=0 climbs one per letter to P=11. Then T=0,
     * U=2, and W=0 to Z=3. Among lower case, l=0, m=1, n=2; o=38 climbs to s=42; and v=2 climbs to
     * x=4.
     */
    public static final int ATTR_E = 0;
    public static final int ATTR_E0 = 18;
    public static final int ATTR_E1 = 44;
    public static final int ATTR_E2 = 39;
    public static final int ATTR_E3 = 2;
    /**
     * Upper-case suffix-4 values form two unbroken runs. E4 to I4 give 0 to 4. K4 through X4 give
     * 0 to 13, fourteen names one value apart.
     */
    public static final int ATTR_E4 = 0;
    public static final int ATTR_E5 = 1;
    public static final int ATTR_E6 = 8;
    public static final int ATTR_E7 = 44;
    public static final int ATTR_F = 1;
    public static final int ATTR_F0 = 19;
    public static final int ATTR_F1 = 45;
    public static final int ATTR_F2 = 40;
    public static final int ATTR_F3 = 3;
    public static final int ATTR_F4 = 1;
    public static final int ATTR_F5 = 2;
    public static final int ATTR_F6 = 9;
    public static final int ATTR_F7 = 45;
    public static final int ATTR_G = 2;
    public static final int ATTR_G0 = 20;
    public static final int ATTR_G1 = 46;
    public static final int ATTR_G3 = 4;
    public static final int ATTR_G4 = 2;
    public static final int ATTR_G5 = 3;
    public static final int ATTR_G6 = 11;
    public static final int ATTR_G7 = 46;
    public static final int ATTR_H = 3;
    public static final int ATTR_H0 = 21;
    public static final int ATTR_H1 = 47;
    public static final int ATTR_H3 = 6;
    public static final int ATTR_H4 = 3;
    public static final int ATTR_H5 = 4;
    public static final int ATTR_H6 = 15;
    public static final int ATTR_H7 = 47;
    public static final int ATTR_I = 4;
    public static final int ATTR_I0 = 22;
    public static final int ATTR_I1 = 48;
    public static final int ATTR_I3 = 7;
    public static final int ATTR_I4 = 4;
    public static final int ATTR_I5 = 5;
    public static final int ATTR_I6 = 17;
    public static final int ATTR_I7 = 48;
    public static final int ATTR_J = 5;
    public static final int ATTR_J0 = 23;
    public static final int ATTR_J1 = 49;
    public static final int ATTR_J2 = 0;
    public static final int ATTR_J3 = 8;
    public static final int ATTR_J5 = 6;
    public static final int ATTR_J7 = 49;
    public static final int ATTR_K = 6;
    public static final int ATTR_K0 = 24;
    public static final int ATTR_K1 = 50;
    public static final int ATTR_K2 = 1;
    public static final int ATTR_K3 = 9;
    public static final int ATTR_K4 = 0;
    public static final int ATTR_K5 = 7;
    public static final int ATTR_K6 = 0;
    public static final int ATTR_K7 = 50;
    public static final int ATTR_L = 7;
    public static final int ATTR_L0 = 25;
    public static final int ATTR_L1 = 51;
    public static final int ATTR_L2 = 2;
    public static final int ATTR_L4 = 1;
    public static final int ATTR_L7 = 51;
    public static final int ATTR_M = 8;
    public static final int ATTR_M0 = 26;
    public static final int ATTR_M1 = 52;
    public static final int ATTR_M3 = 0;
    public static final int ATTR_M4 = 2;
    public static final int ATTR_M6 = 0;
    public static final int ATTR_M7 = 52;
    public static final int ATTR_N = 9;
    public static final int ATTR_N0 = 27;
    public static final int ATTR_N1 = 53;
    public static final int ATTR_N3 = 1;
    public static final int ATTR_N4 = 3;
    public static final int ATTR_N6 = 1;
    public static final int ATTR_N7 = 53;
    public static final int ATTR_O = 10;
    public static final int ATTR_O0 = 28;
    public static final int ATTR_O1 = 54;
    public static final int ATTR_O3 = 2;
    public static final int ATTR_O4 = 4;
    public static final int ATTR_O6 = 2;
    public static final int ATTR_O7 = 54;
    public static final int ATTR_P = 11;
    public static final int ATTR_P0 = 29;
    public static final int ATTR_P1 = 55;
    public static final int ATTR_P3 = 3;
    public static final int ATTR_P4 = 5;
    public static final int ATTR_P6 = 3;
    public static final int ATTR_P7 = 57;
    public static final int ATTR_Q0 = 30;
    public static final int ATTR_Q1 = 56;
    public static final int ATTR_Q3 = 4;
    public static final int ATTR_Q4 = 6;
    public static final int ATTR_Q6 = 4;
    public static final int ATTR_Q7 = 58;
    public static final int ATTR_R0 = 31;
    public static final int ATTR_R1 = 57;
    public static final int ATTR_R3 = 5;
    public static final int ATTR_R4 = 7;
    public static final int ATTR_R6 = 5;
    public static final int ATTR_R7 = 59;
    public static final int ATTR_S0 = 32;
    public static final int ATTR_S1 = 58;
    public static final int ATTR_S3 = 6;
    public static final int ATTR_S4 = 8;
    public static final int ATTR_S5 = 0;
    public static final int ATTR_S6 = 6;
    public static final int ATTR_S7 = 60;
    public static final int ATTR_T = 0;
    public static final int ATTR_T0 = 33;
    public static final int ATTR_T3 = 7;
    public static final int ATTR_T4 = 9;
    public static final int ATTR_T6 = 7;
    public static final int ATTR_T7 = 61;
    public static final int ATTR_U = 2;
    public static final int ATTR_U0 = 34;
    public static final int ATTR_U1 = 0;
    public static final int ATTR_U3 = 8;
    public static final int ATTR_U4 = 10;
    public static final int ATTR_U6 = 8;
    public static final int ATTR_U7 = 62;
    public static final int ATTR_V0 = 35;
    public static final int ATTR_V1 = 1;
    public static final int ATTR_V3 = 9;
    public static final int ATTR_V4 = 11;
    public static final int ATTR_V5 = 2;
    public static final int ATTR_V6 = 9;
    public static final int ATTR_V7 = 63;
    public static final int ATTR_W = 0;
    public static final int ATTR_W0 = 36;
    public static final int ATTR_W4 = 12;
    public static final int ATTR_W5 = 3;
    public static final int ATTR_W6 = 10;
    public static final int ATTR_W7 = 64;
    public static final int ATTR_X = 1;
    public static final int ATTR_X0 = 37;
    public static final int ATTR_X4 = 13;
    public static final int ATTR_X5 = 4;
    public static final int ATTR_X6 = 11;
    public static final int ATTR_Y = 2;
    public static final int ATTR_Y0 = 38;
    public static final int ATTR_Y3 = 0;
    public static final int ATTR_Y5 = 5;
    public static final int ATTR_Y6 = 12;
    public static final int ATTR_Y7 = 0;
    public static final int ATTR_Z = 3;
    public static final int ATTR_Z0 = 39;
    public static final int ATTR_Z3 = 1;
    public static final int ATTR_Z5 = 6;
    public static final int ATTR_Z6 = 13;
    public static final int ATTR_Z7 = 1;
    /**
     * Lower-case a0 through n0 give 4 through 17. Several of these values also belong to
     * upper-case suffix-0 names, for example k0 and A0 both hold 14, and l0 and B0 both hold 15.
     */
    public static final int ATTR_a0 = 4;
    public static final int ATTR_a1 = 40;
    /**
     * Lower-case suffix-6 values climb one per letter from a6=7 to u6=27, 21 names with no gap. w6
     * to z6 then restart at 0 through 3.
     */
    public static final int ATTR_a6 = 7;
    public static final int ATTR_a7 = 14;
    /**
     * The only name with suffix 8. Its value 2 is also held by many other fields, among them
     * ATTR_G, ATTR_U and ATTR_v.
     */
    public static final int ATTR_a8 = 2;
    public static final int ATTR_b0 = 5;
    public static final int ATTR_b1 = 41;
    public static final int ATTR_b6 = 8;
    public static final int ATTR_b7 = 15;
    public static final int ATTR_c0 = 6;
    public static final int ATTR_c1 = 43;
    /**
     * Lower-case suffix-4 values form short runs that keep restarting at 0. c4 and d4 give 0 and
     * 1; f4 and g4 give 0 and 1; i4 to k4 give 0 to 2; m4 to o4 and r4 to t4 each give 0 to 2.
     */
    public static final int ATTR_c4 = 0;
    public static final int ATTR_c6 = 9;
    public static final int ATTR_c7 = 16;
    public static final int ATTR_d0 = 7;
    public static final int ATTR_d1 = 44;
    public static final int ATTR_d3 = 0;
    public static final int ATTR_d4 = 1;
    public static final int ATTR_d6 = 10;
    public static final int ATTR_d7 = 17;
    public static final int ATTR_e0 = 8;
    public static final int ATTR_e1 = 45;
    public static final int ATTR_e6 = 11;
    public static final int ATTR_e7 = 18;
    public static final int ATTR_f0 = 9;
    /**
     * Lower-case suffix-3 values: d3 and f3 are both 0, then g3=1 climbs one per letter to v3=16.
     * w3 jumps to 19 and x3 to 20, so 17 and 18 are unused in this group. z3 restarts at 0.
     */
    public static final int ATTR_f3 = 0;
    public static final int ATTR_f4 = 0;
    public static final int ATTR_f6 = 12;
    public static final int ATTR_f7 = 19;
    public static final int ATTR_g0 = 10;
    public static final int ATTR_g1 = 0;
    public static final int ATTR_g3 = 1;
    public static final int ATTR_g4 = 1;
    public static final int ATTR_g5 = 0;
    public static final int ATTR_g6 = 13;
    public static final int ATTR_g7 = 20;
    public static final int ATTR_h0 = 11;
    public static final int ATTR_h1 = 1;
    public static final int ATTR_h3 = 2;
    public static final int ATTR_h6 = 14;
    public static final int ATTR_h7 = 21;
    public static final int ATTR_i0 = 12;
    public static final int ATTR_i1 = 2;
    public static final int ATTR_i3 = 3;
    public static final int ATTR_i4 = 0;
    public static final int ATTR_i6 = 15;
    public static final int ATTR_i7 = 22;
    public static final int ATTR_j0 = 13;
    public static final int ATTR_j1 = 3;
    /**
     * Lower-case suffix-2 values: j2 and k2 give 0 and 1, and m2 restarts at 0 and climbs to p2=3.
     * q2 is 5, skipping 4, and the climb continues one per letter to y2=13. z2 is 16.
     */
    public static final int ATTR_j2 = 0;
    public static final int ATTR_j3 = 4;
    public static final int ATTR_j4 = 1;
    public static final int ATTR_j6 = 16;
    public static final int ATTR_j7 = 23;
    public static final int ATTR_k0 = 14;
    public static final int ATTR_k1 = 4;
    public static final int ATTR_k2 = 1;
    public static final int ATTR_k3 = 5;
    public static final int ATTR_k4 = 2;
    public static final int ATTR_k6 = 17;
    public static final int ATTR_k7 = 24;
    public static final int ATTR_l = 0;
    public static final int ATTR_l0 = 15;
    public static final int ATTR_l1 = 5;
    public static final int ATTR_l3 = 6;
    public static final int ATTR_l6 = 18;
    public static final int ATTR_l7 = 25;
    public static final int ATTR_m = 1;
    public static final int ATTR_m0 = 16;
    public static final int ATTR_m1 = 6;
    public static final int ATTR_m2 = 0;
    public static final int ATTR_m3 = 7;
    public static final int ATTR_m4 = 0;
    /**
     * Lower-case suffix-5 values: g5 and m5 are each 0 alone, and p5=0 climbs one per letter with
     * no gap to y5=9.
     */
    public static final int ATTR_m5 = 0;
    public static final int ATTR_m6 = 19;
    public static final int ATTR_m7 = 26;
    public static final int ATTR_n = 2;
    public static final int ATTR_n0 = 17;
    public static final int ATTR_n2 = 1;
    public static final int ATTR_n3 = 8;
    public static final int ATTR_n4 = 1;
    public static final int ATTR_n6 = 20;
    public static final int ATTR_n7 = 27;
    public static final int ATTR_o = 38;
    public static final int ATTR_o2 = 2;
    public static final int ATTR_o3 = 9;
    public static final int ATTR_o4 = 2;
    public static final int ATTR_o6 = 21;
    public static final int ATTR_o7 = 28;
    public static final int ATTR_p = 39;
    public static final int ATTR_p1 = 0;
    public static final int ATTR_p2 = 3;
    public static final int ATTR_p3 = 10;
    public static final int ATTR_p5 = 0;
    public static final int ATTR_p6 = 22;
    public static final int ATTR_p7 = 29;
    public static final int ATTR_q = 40;
    public static final int ATTR_q1 = 1;
    public static final int ATTR_q2 = 5;
    public static final int ATTR_q3 = 11;
    public static final int ATTR_q5 = 1;
    public static final int ATTR_q6 = 23;
    public static final int ATTR_q7 = 30;
    public static final int ATTR_r = 41;
    public static final int ATTR_r0 = 0;
    public static final int ATTR_r2 = 6;
    public static final int ATTR_r3 = 12;
    public static final int ATTR_r4 = 0;
    public static final int ATTR_r5 = 2;
    public static final int ATTR_r6 = 24;
    public static final int ATTR_r7 = 31;
    public static final int ATTR_s = 42;
    public static final int ATTR_s0 = 1;
    public static final int ATTR_s1 = 0;
    public static final int ATTR_s2 = 7;
    public static final int ATTR_s3 = 13;
    public static final int ATTR_s4 = 1;
    public static final int ATTR_s5 = 3;
    public static final int ATTR_s6 = 25;
    public static final int ATTR_s7 = 32;
    /**
     * The tail of the lower-case suffix-0 names skips values. r0=0, s0=1, t0=3, u0=5, v0=6 and
     * w0=7, then x0=11 to z0=13. No lower-case suffix-0 name holds 2, 4, 8, 9 or 10 outside the a0
     * to n0 run.
     */
    public static final int ATTR_t0 = 3;
    public static final int ATTR_t1 = 1;
    public static final int ATTR_t2 = 8;
    public static final int ATTR_t3 = 14;
    public static final int ATTR_t4 = 2;
    public static final int ATTR_t5 = 4;
    public static final int ATTR_t6 = 26;
    public static final int ATTR_t7 = 33;
    public static final int ATTR_u0 = 5;
    public static final int ATTR_u1 = 2;
    public static final int ATTR_u2 = 9;
    public static final int ATTR_u3 = 15;
    public static final int ATTR_u5 = 5;
    public static final int ATTR_u6 = 27;
    public static final int ATTR_u7 = 34;
    public static final int ATTR_v = 2;
    public static final int ATTR_v0 = 6;
    public static final int ATTR_v2 = 10;
    public static final int ATTR_v3 = 16;
    public static final int ATTR_v5 = 6;
    public static final int ATTR_v7 = 35;
    public static final int ATTR_w = 3;
    public static final int ATTR_w0 = 7;
    public static final int ATTR_w1 = 36;
    public static final int ATTR_w2 = 11;
    public static final int ATTR_w3 = 19;
    public static final int ATTR_w5 = 7;
    public static final int ATTR_w6 = 0;
    public static final int ATTR_w7 = 36;
    public static final int ATTR_x = 4;
    public static final int ATTR_x0 = 11;
    public static final int ATTR_x1 = 37;
    public static final int ATTR_x2 = 12;
    public static final int ATTR_x3 = 20;
    public static final int ATTR_x5 = 8;
    public static final int ATTR_x6 = 1;
    public static final int ATTR_x7 = 37;
    public static final int ATTR_y0 = 12;
    public static final int ATTR_y1 = 38;
    public static final int ATTR_y2 = 13;
    public static final int ATTR_y5 = 9;
    public static final int ATTR_y6 = 2;
    public static final int ATTR_y7 = 38;
    public static final int ATTR_z0 = 13;
    public static final int ATTR_z1 = 39;
    public static final int ATTR_z2 = 16;
    public static final int ATTR_z3 = 0;
    public static final int ATTR_z6 = 3;
    public static final int ATTR_z7 = 39;
    /**
     * Each STYLEABLE_ array is final only as a reference: the field cannot be reassigned, but any
     * code can overwrite its elements. Such a write is seen by every later reader, since all
     * readers share the one array. This array has 29 elements in ascending order, so valid
     * positions run 0 to 28. Inserting a value in the middle moves every later element up one
     * position.
     */
    public static final int[] STYLEABLE_A = {2130968643, 2130968650, 2130968651, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969164, 2130969182, 2130969183, 2130969215, 2130969328, 2130969335, 2130969342, 2130969343, 2130969347, 2130969367, 2130969396, 2130969531, 2130969631, 2130969682, 2130969689, 2130969690, 2130969808, 2130969812, 2130969941, 2130969954};
    /**
     * A single-element array whose only valid position is 0. Its value is also the first element
     * of STYLEABLE_D2, STYLEABLE_X2 and STYLEABLE_Z4_2, each a separate array with its own
     * storage.
     */
    public static final int[] STYLEABLE_B = {16842931};
    public static final int[] STYLEABLE_C = {16843071};
    /**
     * Has length 0, so any index into it, including 0, throws ArrayIndexOutOfBoundsException. A
     * loop over it runs zero times, and its length reads as 0.
     */
    public static final int[] STYLEABLE_D = new int[0];
    /**
     * Five of its six values also appear in STYLEABLE_A; 2130969004 does not. The arrays are
     * independent, so changing a shared value in one is not reflected in the other.
     */
    public static final int[] STYLEABLE_E = {2130968643, 2130968650, 2130969004, 2130969328, 2130969812, 2130969954};
    public static final int[] STYLEABLE_F = {2130969237, 2130969375};
    public static final int[] STYLEABLE_G = {16842994, 2130968704, 2130968705, 2130969519, 2130969520, 2130969627, 2130969762, 2130969764};
    /**
     * Holds exactly the same six values, in the same order, as STYLEABLE_N5_2, but the two are
     * distinct array objects. == between them is false while Arrays.equals is true, and writing an
     * element of one leaves the other unchanged.
     */
    public static final int[] STYLEABLE_H = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_I = {16842960, 16843161};
    public static final int[] STYLEABLE_J = {16843161, 16843849, 16843850, 16843851};
    /**
     * 43 elements, positions 0 to 42. After three lower-band values comes a block beginning
     * 2130968752, 2130968753 and climbing. That block recurs, with differing tails, in
     * STYLEABLE_V1, C2, G2, D2_2, A4_2, J5, G8 and B8. Each copy is independent, so editing the
     * block in one array does not change the others.
     */
    public static final int[] STYLEABLE_K = {16842964, 16843919, 16844096, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968770, 2130968771, 2130968772, 2130968773, 2130968797, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968827, 2130968828, 2130968841, 2130968855, 2130968857, 2130968858, 2130968859, 2130968871, 2130968872, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130969215, 2130969238, 2130969509, 2130969510, 2130969798};
    public static final int[] STYLEABLE_T = {2130969792, 2130969793, 2130969795, 2130969796};
    public static final int[] STYLEABLE_U = {2130968820, 2130968821, 2130969505, 2130969506, 2130969507};
    public static final int[] STYLEABLE_Y = {16843033, 2130969783, 2130969939, 2130969940};
    public static final int[] STYLEABLE_Z = {16843074, 2130969935, 2130969936, 2130969937};
    public static final int[] STYLEABLE_AA = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] STYLEABLE_BB = {16842804, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640, 2130969195, 2130969196, 2130969197, 2130969198, 2130969200, 2130969201, 2130969202, 2130969203, 2130969219, 2130969274, 2130969305, 2130969314, 2130969423, 2130969512, 2130969856, 2130969911};
    /**
     * 127 elements, positions 0 to 126. The two lower-band values come first, then the upper-band
     * values in ascending order. Long unbroken stretches include 2130968592 to 2130968610 and
     * 2130970018 to 2130970027.
     */
    public static final int[] STYLEABLE_CC = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968635, 2130968679, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968707, 2130968708, 2130968941, 2130968950, 2130969017, 2130969018, 2130969019, 2130969021, 2130969022, 2130969023, 2130969024, 2130969041, 2130969043, 2130969054, 2130969097, 2130969179, 2130969180, 2130969181, 2130969185, 2130969190, 2130969207, 2130969208, 2130969211, 2130969212, 2130969213, 2130969342, 2130969360, 2130969515, 2130969516, 2130969517, 2130969518, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969658, 2130969659, 2130969660, 2130969681, 2130969683, 2130969697, 2130969699, 2130969700, 2130969701, 2130969739, 2130969740, 2130969742, 2130969743, 2130969775, 2130969776, 2130969822, 2130969879, 2130969881, 2130969882, 2130969883, 2130969885, 2130969886, 2130969887, 2130969888, 2130969899, 2130969900, 2130969956, 2130969957, 2130969959, 2130969960, 2130970004, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026, 2130970027};
    public static final int[] STYLEABLE_DD = {2130968644, 2130968654, 2130968655, 2130968657, 2130968658, 2130968659, 2130969344, 2130969345, 2130969576, 2130969637, 2130970002, 2130970003};
    public static final int[] STYLEABLE_Q = {16843065, 2130969333, 2130969368, 2130969588, 2130969755, 2130969757, 2130969968, 2130969971, 2130969973};
    public static final int[] STYLEABLE_R = {2130968652, 2130969215, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969336, 2130969630, 2130969651, 2130969653, 2130969654};
    public static final int[] STYLEABLE_S = {16843072, 2130968829, 2130969390};
    public static final int[] STYLEABLE_V = {16843039, 16843040, 16843840, 2130968652, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674, 2130969320, 2130969651, 2130969653, 2130969654, 2130969657, 2130969749, 2130969752};
    public static final int[] STYLEABLE_O0 = {2130968620};
    public static final int[] STYLEABLE_P0 = {16843071, 16843072, 2130968912, 2130968913, 2130968914, 2130968916, 2130968917, 2130968925, 2130969088, 2130969089, 2130969091, 2130969092, 2130969094};
    public static final int[] STYLEABLE_Q0 = {16842804, 16842901, 16842904, 16842923, 16843014, 16843039, 16843087, 16843237, 2130968790, 2130968853, 2130968901, 2130968944, 2130968945, 2130968948, 2130968949, 2130968951, 2130968952, 2130968953, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968966, 2130968967, 2130968968, 2130968970, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969229, 2130969334, 2130969348, 2130969352, 2130969713, 2130969749, 2130969752, 2130969759, 2130969901, 2130969916};
    public static final int[] STYLEABLE_F1 = {2130968943, 2130968962, 2130968963, 2130968964, 2130969746, 2130969765, 2130969766};
    public static final int[] STYLEABLE_N1 = {2130969369, 2130969371, 2130969373};
    public static final int[] STYLEABLE_O1 = {2130968993, 2130968996};
    public static final int[] STYLEABLE_R1 = {2130968994, 2130969564, 2130969747};
    public static final int[] STYLEABLE_V1 = {16842964, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968770, 2130968771, 2130968772, 2130968773, 2130968797, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968827, 2130968828, 2130968841, 2130968855, 2130968857, 2130968858, 2130968859, 2130968871, 2130968872, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130969008, 2130969009, 2130969010, 2130969095, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969254, 2130969316, 2130969580, 2130969734, 2130969736, 2130969799, 2130969941, 2130969943, 2130969944, 2130969951, 2130969955};
    public static final int[] STYLEABLE_T1 = {2130969435, 2130969436};
    public static final int[] STYLEABLE_W1 = {16843173, 16843551, 16844359, 2130968621, 2130969418};
    public static final int[] STYLEABLE_X1 = {16843015, 2130968702, 2130968709, 2130968710};
    /**
     * Y1, Z1, B2 and V2 each carry a long run starting at 2130969440 and climbing by one, but with
     * different holes. In this array the run goes unbroken to 2130969485, skips 2130969486 and
     * resumes at 2130969487. B2 lacks 2130969458 and 2130969481, and V2 lacks 2130969474, so the
     * same position can hold different values across these arrays.
     */
    public static final int[] STYLEABLE_Y1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968626, 2130968661, 2130968662, 2130968663, 2130968937, 2130969077, 2130969078, 2130969194, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969323, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969500, 2130969508, 2130969621, 2130969622, 2130969667, 2130969674, 2130969679, 2130969691, 2130969692, 2130969693, 2130969976, 2130969978, 2130969980, 2130970009};
    public static final int[] STYLEABLE_Z1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968661, 2130968662, 2130968663, 2130968820, 2130968821, 2130968937, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130969074, 2130969077, 2130969078, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969323, 2130969429, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969500, 2130969501, 2130969508};
    public static final int[] STYLEABLE_A2 = {2130969080, 2130969678};
    public static final int[] STYLEABLE_B2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968626, 2130968661, 2130968662, 2130968663, 2130968937, 2130969073, 2130969077, 2130969078, 2130969178, 2130969194, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969323, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969482, 2130969483, 2130969484, 2130969485, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969500, 2130969508, 2130969621, 2130969622, 2130969667, 2130969674, 2130969679, 2130969693, 2130969978, 2130969980};
    public static final int[] STYLEABLE_C2 = {16842964, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968770, 2130968771, 2130968772, 2130968773, 2130968797, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968827, 2130968828, 2130968841, 2130968855, 2130968857, 2130968858, 2130968859, 2130968871, 2130968872, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130969417, 2130969797};
    public static final int[] STYLEABLE_D2 = {16842931, 2130969432, 2130969433, 2130969434, 2130969486, 2130969497, 2130969499};
    public static final int[] STYLEABLE_E2 = {2130968633, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969165, 2130969166, 2130969167, 2130969586};
    public static final int[] STYLEABLE_F2 = {2130968631, 2130968632, 2130968660, 2130969016, 2130969199, 2130969319, 2130969774, 2130969923};
    public static final int[] STYLEABLE_G2 = {16842964, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968770, 2130968771, 2130968772, 2130968773, 2130968797, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968827, 2130968828, 2130968841, 2130968855, 2130968857, 2130968858, 2130968859, 2130968871, 2130968872, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130969215};
    public static final int[] STYLEABLE_H2 = {2130969007, 2130969215, 2130969248, 2130969334, 2130969759, 2130969763};
    public static final int[] STYLEABLE_I2 = {2130968664, 2130968665};
    public static final int[] STYLEABLE_L2 = {16842766, 2130968652, 2130968653, 2130968678, 2130968829, 2130969215, 2130969229, 2130969260, 2130969261, 2130969334, 2130969346, 2130969578, 2130969688, 2130969713, 2130969749, 2130969752, 2130969759, 2130969996};
    /**
     * Fields ending in _2 are separate from the like-named fields without it. This one holds only
     * 2130968664, which is also the first of the two elements of STYLEABLE_I2.
     */
    public static final int[] STYLEABLE_B2_2 = {2130968664};
    public static final int[] STYLEABLE_D2_2 = {16842927, 16842964, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968770, 2130968771, 2130968772, 2130968773, 2130968797, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968827, 2130968828, 2130968841, 2130968855, 2130968857, 2130968858, 2130968859, 2130968865, 2130968866, 2130968871, 2130968872, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130969407, 2130969513};
    /**
     * Seven consecutive values, 2130969306 through 2130969312, so positions 0 to 6 hold the first
     * value plus the position.
     */
    public static final int[] STYLEABLE_G2_2 = {2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312};
    public static final int[] STYLEABLE_H2_2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969304, 2130969313, 2130969314, 2130969315, 2130969985};
    public static final int[] STYLEABLE_I2_2 = {16843017, 16843264, 2130969317};
    /**
     * All twelve values lie in the lower band; no upper-band value appears in this array.
     */
    public static final int[] STYLEABLE_M2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_N2 = {16843173, 16844052};
    public static final int[] STYLEABLE_O2 = {2130968623, 2130968675, 2130968696, 2130969096, 2130969154, 2130969362, 2130969363, 2130969364, 2130969365, 2130969649, 2130969727, 2130969728, 2130969731, 2130970011};
    public static final int[] STYLEABLE_P2 = {2130969651, 2130969653, 2130969654, 2130969657};
    public static final int[] STYLEABLE_Q2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969157, 2130969318, 2130969621, 2130969623, 2130969976, 2130969978, 2130969980};
    /**
     * R2 and T2 have 21 elements each and agree in their first sixteen. They differ only at the
     * end: R2 ends 2130970013 to 2130970017 and T2 ends 2130970012 to 2130970016. At position 16,
     * for example, R2 holds 2130970013 and T2 holds 2130970012.
     */
    public static final int[] STYLEABLE_R2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969157, 2130969318, 2130969621, 2130969623, 2130969978, 2130969980, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017};
    public static final int[] STYLEABLE_S2 = {2130969157, 2130969194, 2130969318, 2130969415, 2130969623, 2130969667, 2130969669, 2130969670, 2130969671, 2130969672, 2130969767, 2130969978};
    public static final int[] STYLEABLE_T2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969157, 2130969318, 2130969621, 2130969623, 2130969978, 2130969980, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016};
    public static final int[] STYLEABLE_U2 = {2130969318, 2130969623, 2130969624, 2130969625, 2130969639, 2130969641, 2130969642, 2130969982, 2130969983, 2130969984, 2130970006, 2130970007, 2130970008};
    public static final int[] STYLEABLE_V2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968661, 2130968662, 2130968663, 2130968937, 2130969077, 2130969078, 2130969323, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969500, 2130969508, 2130969577, 2130969582, 2130969587, 2130969591};
    public static final int[] STYLEABLE_W2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969183, 2130969188, 2130969583, 2130969758};
    public static final int[] STYLEABLE_X2 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_Y2 = {2130969366, 2130969370};
    public static final int[] STYLEABLE_Z2 = {16843436, 16843437};
    public static final int[] STYLEABLE_A3 = {2130968645, 2130968646, 2130968647, 2130968648};
    public static final int[] STYLEABLE_B3 = {2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541};
    public static final int[] STYLEABLE_C3 = {16843296};
    public static final int[] STYLEABLE_E3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968652, 2130968653, 2130969104, 2130969215, 2130969347, 2130969349, 2130969350, 2130969351, 2130969353, 2130969354, 2130969713, 2130969749, 2130969752, 2130969800, 2130969801};
    public static final int[] STYLEABLE_Y3 = {2130968942, 2130969746, 2130969766};
    public static final int[] STYLEABLE_C3_2 = {16843277, 2130969168, 2130969169, 2130969170, 2130969171, 2130969636, 2130969698, 2130970028, 2130970029, 2130970030};
    public static final int[] STYLEABLE_L3 = {16843191, 16843192, 16843193, 16843194, 2130969388, 2130969400, 2130969401, 2130969408, 2130969409, 2130969413};
    public static final int[] STYLEABLE_W3 = {16843237, 2130968915, 2130968944, 2130968946, 2130968947, 2130968948, 2130969713, 2130969749, 2130969752, 2130969794, 2130969800, 2130969801};
    public static final int[] STYLEABLE_X3 = {2130968709, 2130969998};
    public static final int[] STYLEABLE_A4 = {2130969184, 2130969186, 2130969187, 2130969189};
    /**
     * Holds the same two values as STYLEABLE_X3, again as a distinct array. Its second value is
     * also the sole element of STYLEABLE_R5.
     */
    public static final int[] STYLEABLE_B4 = {2130968709, 2130969998};
    /**
     * Its two values also occur as neighbours in several larger arrays, among them STYLEABLE_E3,
     * STYLEABLE_W3, STYLEABLE_Z5 and STYLEABLE_L6. Those are separate copies, not references to
     * this array.
     */
    public static final int[] STYLEABLE_E4 = {2130969749, 2130969752};
    public static final int[] STYLEABLE_H4 = {16843958, 16844159, 2130969512};
    public static final int[] STYLEABLE_L4 = {16842804, 16844159, 2130969512};
    public static final int[] STYLEABLE_P4 = {2130968995, 2130969416};
    public static final int[] STYLEABLE_Q4 = {2130969630, 2130969809, 2130969942};
    public static final int[] STYLEABLE_U4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_V4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968622, 2130969081, 2130969353, 2130969354, 2130969638, 2130969756, 2130969962};
    public static final int[] STYLEABLE_W4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969687, 2130969802};
    public static final int[] STYLEABLE_X4 = {2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597};
    public static final int[] STYLEABLE_Y4 = {2130968625, 2130968626, 2130969194, 2130969620, 2130969622, 2130969667, 2130969691, 2130969692, 2130969693, 2130969978};
    public static final int[] STYLEABLE_Z4 = {2130969640, 2130969643};
    public static final int[] STYLEABLE_A4_2 = {16842964, 2130968629, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968770, 2130968771, 2130968772, 2130968773, 2130968797, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968827, 2130968828, 2130968841, 2130968855, 2130968857, 2130968858, 2130968859, 2130968871, 2130968872, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130969156, 2130969429, 2130969598, 2130969621, 2130969760};
    public static final int[] STYLEABLE_B4_2 = {2130969172, 2130969430};
    public static final int[] STYLEABLE_C4 = {2130969853, 2130969854, 2130969855};
    public static final int[] STYLEABLE_D4 = {16843093, 16843097, 16843173, 2130969535, 2130969749};
    public static final int[] STYLEABLE_J4 = {2130968652, 2130969215, 2130969386, 2130969387, 2130969392, 2130969393, 2130969397, 2130969398, 2130969399, 2130969411, 2130969412, 2130969413, 2130969422, 2130969584};
    public static final int[] STYLEABLE_Y4_2 = {2130969327, 2130969395, 2130969585};
    public static final int[] STYLEABLE_Z4_2 = {16842931, 16842964, 16842973, 16843039, 2130968681, 2130968829, 2130969186, 2130969187, 2130969205, 2130969215, 2130969327, 2130969387, 2130969389, 2130969391, 2130969392, 2130969393, 2130969394, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969410, 2130969413, 2130969414, 2130969584, 2130969749, 2130969752, 2130969803, 2130969804, 2130969805, 2130969806, 2130969963};
    public static final int[] STYLEABLE_A5 = {2130968991, 2130969852};
    public static final int[] STYLEABLE_B5 = {2130968634, 2130969191, 2130969192, 2130969193, 2130969511, 2130969573, 2130969581, 2130969626, 2130969634, 2130969645, 2130969726, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969964, 2130969965, 2130969966};
    public static final int[] STYLEABLE_C5 = {16843126, 16843465, 2130969648};
    public static final int[] STYLEABLE_D5 = {2130969791};
    public static final int[] STYLEABLE_E5 = {16842972, 16843551, 2130969474, 2130969621, 2130970009};
    public static final int[] STYLEABLE_F5 = {2130969564};
    public static final int[] STYLEABLE_H5 = {2130969589, 2130970001};
    public static final int[] STYLEABLE_I5 = {2130969650, 2130969656};
    public static final int[] STYLEABLE_J5 = {16842948, 16842964, 16842987, 16842993, 16843049, 16843050, 2130968719, 2130968729, 2130968730, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968770, 2130968771, 2130968772, 2130968773, 2130968797, 2130968827, 2130968828, 2130968841, 2130968842, 2130968871, 2130968872, 2130968898, 2130968899, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969431, 2130969712, 2130969773, 2130969784};
    public static final int[] STYLEABLE_K5 = {2130969377};
    public static final int[] STYLEABLE_L5 = {2130968671};
    public static final int[] STYLEABLE_N5 = {16842970, 16843039, 16843296, 16843364, 2130968997, 2130969072, 2130969174, 2130969321, 2130969355, 2130969428, 2130969694, 2130969695, 2130969737, 2130969738, 2130969807, 2130969817, 2130970010};
    public static final int[] STYLEABLE_O5 = {2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109};
    public static final int[] STYLEABLE_Z5 = {2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969749, 2130969752, 2130969800, 2130969801};
    public static final int[] STYLEABLE_A5_2 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969324, 2130969325, 2130969420, 2130969421, 2130969924, 2130969925, 2130969926, 2130969927, 2130969928, 2130969932, 2130969933, 2130969934, 2130969938, 2130969968, 2130969969, 2130969970, 2130969972};
    public static final int[] STYLEABLE_B5_2 = {2130969769, 2130969770, 2130969771};
    public static final int[] STYLEABLE_C5_2 = {16843039, 2130968612, 2130968627, 2130968649, 2130968652, 2130968653, 2130969215, 2130969574};
    public static final int[] STYLEABLE_L5_2 = {16842930, 16843126, 16843131, 16843362, 2130969682};
    public static final int[] STYLEABLE_M5 = {16842960, 2130969079};
    public static final int[] STYLEABLE_N5_2 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Its single value is also the last element of STYLEABLE_I and the first of STYLEABLE_J.
     */
    public static final int[] STYLEABLE_O5_2 = {16843161};
    public static final int[] STYLEABLE_P5 = {2130969175};
    public static final int[] STYLEABLE_Q5 = {16843044, 16843045, 16843074, 2130969761, 2130969777, 2130969820, 2130969821, 2130969823, 2130969929, 2130969930, 2130969931, 2130969967, 2130969974, 2130969975};
    public static final int[] STYLEABLE_R5 = {2130969998};
    public static final int[] STYLEABLE_T5 = {16842754, 16842994, 16843087};
    public static final int[] STYLEABLE_U5 = {2130968779, 2130968798, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969847, 2130969849, 2130969850, 2130969851};
    public static final int[] STYLEABLE_V6 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843660, 16843692, 16844165, 2130968781, 2130968782, 2130969305, 2130969314, 2130969856, 2130969911};
    public static final int[] STYLEABLE_J6 = {2130969906};
    public static final int[] STYLEABLE_L6 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969239, 2130969329, 2130969330, 2130969331, 2130969332, 2130969338, 2130969339, 2130969340, 2130969341, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969675, 2130969676, 2130969677, 2130969684, 2130969685, 2130969686, 2130969749, 2130969752, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969814, 2130969815, 2130969816};
    public static final int[] STYLEABLE_X7 = {16842804, 2130969227, 2130969228};
    public static final int[] STYLEABLE_B8 = {16842927, 16842964, 16843072, 16843087, 2130968703, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968770, 2130968771, 2130968772, 2130968773, 2130968797, 2130968827, 2130968828, 2130968829, 2130968838, 2130968839, 2130968841, 2130968871, 2130968872, 2130969005, 2130969006, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969531, 2130969532, 2130969575, 2130969584, 2130969628, 2130969629, 2130969682, 2130969808, 2130969810, 2130969811, 2130969941, 2130969945, 2130969946, 2130969947, 2130969948, 2130969949, 2130969950, 2130969952, 2130969953};
    public static final int[] STYLEABLE_C8 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968652};
    public static final int[] STYLEABLE_D8 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969976};
    public static final int[] STYLEABLE_E8 = {16842960, 2130968641, 2130969075, 2130969076, 2130969209, 2130969430, 2130969618, 2130969667, 2130969785, 2130969977, 2130969979};
    public static final int[] STYLEABLE_F8 = {2130969079, 2130969707, 2130969708, 2130969709, 2130969710};
    public static final int[] STYLEABLE_G8 = {16842752, 16842964, 16842970, 2130968719, 2130968729, 2130968730, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968770, 2130968771, 2130968772, 2130968773, 2130968797, 2130968827, 2130968828, 2130968841, 2130968855, 2130968857, 2130968858, 2130968859, 2130968871, 2130968872, 2130968898, 2130968899, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130969652, 2130969655, 2130969921};
    public static final int[] STYLEABLE_H8 = {16842964, 2130968652, 2130968653};
    public static final int[] STYLEABLE_I8 = {16842948};
    /**
     * Every array in this class is created once by the static initializer, in declaration order,
     * the first time code touches a non-constant field. Later reads return that same instance
     * rather than a new one. Reading only ATTR_ constants never starts that initialization,
     * because javac has already copied their values into the caller.
     */
    public static final int[] STYLEABLE_J8 = {16842960, 16842994, 16842995};
}
