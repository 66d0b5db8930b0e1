/*
 * Holds two kinds of read-only int data: scalar constants whose values run from 0x0 to 0x49, and
 * int arrays of ids, each listed in strictly ascending order, two of them empty and several
 * holding one id. Nothing here has behaviour, so callers read the fields directly. The scalars are
 * compile-time constants, so javac copies their values into every class that reads them, and
 * changing one only takes effect once those readers are recompiled. The arrays are allocated once,
 * when this class is initialized, and all readers share those same array objects. A scalar used as
 * a position into an array is valid only while it stays below that array's length, so editing
 * either side means rechecking the other.
 */
package app.resources;

/**
 * Styleable attribute id arrays and attribute index constants.
 */
public final class ResourceIds {
    /**
     * 0xf is 15, so used as a position it picks the sixteenth entry and needs an array of at least
     * 16 entries. Against a shorter array, such as styleable_b with length 1, the read throws
     * ArrayIndexOutOfBoundsException rather than returning a default value.
     */
    public static final int res_A0 = 0xf;
    /**
     * Values do not follow the field order: res_A1 is 0x25, that is 37, while its neighbours
     * res_A0 and res_A3 hold 15 and 11. Each value has to be checked on its own. As a position, 37
     * needs at least 38 entries, so it is out of range for styleable_a, which has 29.
     */
    public static final int res_A1 = 0x25;
    public static final int res_A3 = 0xb;
    public static final int res_A5 = 0x3;
    public static final int res_A6 = 0x10;
    public static final int res_A7 = 0x18;
    /**
     * res_B0 holds 0x10, the same value as res_A6 above, and many more repeats follow, most often
     * of 0x0, 0x1 and 0x2. Because javac keeps only the value at each use, compiled readers cannot
     * show which of several equal fields was named, and swapping one equal field for another
     * changes nothing at runtime.
     */
    public static final int res_B0 = 0x10;
    public static final int res_B1 = 0x27;
    public static final int res_B3 = 0xc;
    /**
     * Zero is the first position. It is valid for every array below except styleable_d and
     * styleable_z, whose length is 0, so reading index 0 of either of those throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int res_B4 = 0x0;
    public static final int res_B5 = 0x4;
    public static final int res_B6 = 0x11;
    public static final int res_B7 = 0x19;
    public static final int res_C0 = 0x11;
    public static final int res_C1 = 0x28;
    public static final int res_C2 = 0x0;
    public static final int res_C3 = 0xd;
    public static final int res_C4 = 0x1;
    public static final int res_C5 = 0x5;
    public static final int res_C6 = 0x12;
    public static final int res_C7 = 0x1a;
    public static final int res_D0 = 0x12;
    public static final int res_D1 = 0x29;
    public static final int res_D2 = 0x1;
    public static final int res_D3 = 0xe;
    public static final int res_D5 = 0x6;
    public static final int res_D6 = 0x13;
    public static final int res_D7 = 0x1b;
    public static final int res_E0 = 0x13;
    public static final int res_E3 = 0xf;
    public static final int res_E5 = 0x7;
    public static final int res_E6 = 0x14;
    public static final int res_E7 = 0x1c;
    public static final int res_F0 = 0x14;
    public static final int res_F3 = 0x10;
    public static final int res_F4 = 0x0;
    public static final int res_F5 = 0x8;
    public static final int res_F6 = 0x15;
    public static final int res_F7 = 0x1d;
    /**
     * res_G through res_Z carry the unbroken run 0x0 to 0x13, one step per letter, 20 consecutive
     * positions in all. If these fields address one array, that array needs at least 20 entries.
     * Inserting an id partway into it would mean raising every later value in the run by one to
     * keep the same entries addressed.
     */
    public static final int res_G = 0x0;
    public static final int res_G0 = 0x15;
    public static final int res_G2 = 0x0;
    public static final int res_G3 = 0x13;
    public static final int res_G4 = 0x1;
    public static final int res_G5 = 0x9;
    public static final int res_G6 = 0x16;
    public static final int res_G7 = 0x1e;
    public static final int res_H = 0x1;
    public static final int res_H0 = 0x17;
    public static final int res_H1 = 0x0;
    public static final int res_H3 = 0x14;
    public static final int res_H4 = 0x2;
    public static final int res_H6 = 0x17;
    public static final int res_H7 = 0x1f;
    public static final int res_I = 0x2;
    public static final int res_I1 = 0x1;
    public static final int res_I3 = 0x15;
    public static final int res_I6 = 0x18;
    public static final int res_I7 = 0x20;
    public static final int res_J = 0x3;
    public static final int res_J4 = 0x0;
    public static final int res_J5 = 0x2;
    public static final int res_J6 = 0x19;
    public static final int res_J7 = 0x21;
    public static final int res_K = 0x4;
    public static final int res_K1 = 0x0;
    public static final int res_K3 = 0x0;
    public static final int res_K4 = 0x1;
    public static final int res_K5 = 0x3;
    public static final int res_K6 = 0x1a;
    public static final int res_K7 = 0x22;
    public static final int res_L = 0x5;
    public static final int res_L1 = 0x1;
    public static final int res_L2 = 0x0;
    public static final int res_L3 = 0x1;
    public static final int res_L4 = 0x2;
    public static final int res_L5 = 0x4;
    public static final int res_L7 = 0x23;
    public static final int res_M = 0x6;
    public static final int res_M0 = 0x0;
    public static final int res_M1 = 0x2;
    public static final int res_M2 = 0x1;
    public static final int res_M3 = 0x2;
    public static final int res_M5 = 0x5;
    public static final int res_M6 = 0x0;
    public static final int res_M7 = 0x24;
    public static final int res_N = 0x7;
    public static final int res_N2 = 0x2;
    public static final int res_N3 = 0x3;
    public static final int res_N5 = 0x6;
    public static final int res_N6 = 0x1;
    public static final int res_N7 = 0x25;
    public static final int res_O = 0x8;
    public static final int res_O1 = 0x0;
    public static final int res_O4 = 0x0;
    public static final int res_O6 = 0x2;
    public static final int res_O7 = 0x26;
    public static final int res_P = 0x9;
    public static final int res_P0 = 0x0;
    public static final int res_P1 = 0x1;
    public static final int res_P3 = 0x1;
    public static final int res_P4 = 0x1;
    public static final int res_P6 = 0x3;
    public static final int res_P7 = 0x27;
    public static final int res_Q = 0xa;
    public static final int res_Q0 = 0x1;
    public static final int res_Q1 = 0x2;
    public static final int res_Q3 = 0x2;
    public static final int res_Q4 = 0x2;
    public static final int res_Q6 = 0x4;
    public static final int res_Q7 = 0x28;
    public static final int res_R = 0xb;
    public static final int res_R0 = 0x2;
    public static final int res_R1 = 0x3;
    public static final int res_R3 = 0x3;
    public static final int res_R4 = 0x3;
    public static final int res_R5 = 0x0;
    public static final int res_R6 = 0x5;
    public static final int res_R7 = 0x29;
    public static final int res_S = 0xc;
    public static final int res_S0 = 0x3;
    public static final int res_S1 = 0x4;
    public static final int res_S3 = 0x4;
    public static final int res_S4 = 0x4;
    public static final int res_S5 = 0x1;
    public static final int res_S6 = 0x6;
    public static final int res_S7 = 0x2a;
    public static final int res_T = 0xd;
    public static final int res_T0 = 0x4;
    public static final int res_T1 = 0x5;
    public static final int res_T3 = 0x5;
    public static final int res_T5 = 0x2;
    public static final int res_T6 = 0x7;
    public static final int res_T7 = 0x2b;
    public static final int res_U = 0xe;
    public static final int res_U0 = 0x5;
    public static final int res_U1 = 0x6;
    public static final int res_U3 = 0x7;
    public static final int res_U5 = 0x3;
    public static final int res_U6 = 0x8;
    public static final int res_U7 = 0x2c;
    public static final int res_V = 0xf;
    public static final int res_V0 = 0x6;
    public static final int res_V1 = 0x7;
    public static final int res_V3 = 0x8;
    public static final int res_V5 = 0x4;
    public static final int res_V6 = 0x9;
    public static final int res_V7 = 0x2d;
    public static final int res_W = 0x10;
    public static final int res_W0 = 0x7;
    public static final int res_W1 = 0x8;
    public static final int res_W3 = 0x9;
    public static final int res_W5 = 0x5;
    public static final int res_W6 = 0xa;
    public static final int res_W7 = 0x2e;
    public static final int res_X = 0x11;
    public static final int res_X0 = 0x8;
    public static final int res_X1 = 0x9;
    public static final int res_X3 = 0xa;
    public static final int res_X5 = 0x6;
    public static final int res_X6 = 0xc;
    public static final int res_X7 = 0x2f;
    public static final int res_Y = 0x12;
    public static final int res_Y0 = 0x9;
    public static final int res_Y1 = 0xa;
    public static final int res_Y5 = 0x7;
    public static final int res_Y6 = 0xe;
    public static final int res_Y7 = 0x30;
    /**
     * 0x13 is 19 and ends the run begun at res_G. An array of exactly 20 entries would have this
     * as its last valid position, and one entry fewer makes this read throw.
     */
    public static final int res_Z = 0x13;
    public static final int res_Z0 = 0xa;
    public static final int res_Z1 = 0xb;
    public static final int res_Z3 = 0x0;
    public static final int res_Z5 = 0x8;
    public static final int res_Z7 = 0x31;
    public static final int res_a0 = 0x14;
    public static final int res_a1 = 0xb;
    public static final int res_a2 = 0xc;
    public static final int res_a4 = 0x1;
    public static final int res_a6 = 0x9;
    public static final int res_a7 = 0x0;
    public static final int res_a8 = 0x32;
    public static final int res_b0 = 0x15;
    public static final int res_b1 = 0xc;
    public static final int res_b2 = 0xd;
    public static final int res_b4 = 0x2;
    public static final int res_b8 = 0x33;
    public static final int res_c0 = 0x16;
    public static final int res_c1 = 0xd;
    public static final int res_c2 = 0xe;
    public static final int res_c4 = 0x3;
    /**
     * res_c7 starts a long run that steps by one through the lower-case names ending in 7, then
     * the upper-case names ending in 7, then the lower-case names ending in 8 up to res_l8. It
     * covers 0x0 to 0x3d, 62 values. res_m8 through res_v8 then carry 0x40 to 0x49. res_a7, above,
     * also holds 0x0.
     */
    public static final int res_c7 = 0x0;
    public static final int res_c8 = 0x34;
    public static final int res_d0 = 0x17;
    public static final int res_d1 = 0xe;
    public static final int res_d2 = 0xf;
    public static final int res_d4 = 0x4;
    public static final int res_d7 = 0x1;
    public static final int res_d8 = 0x35;
    public static final int res_e0 = 0x18;
    public static final int res_e1 = 0xf;
    public static final int res_e2 = 0x10;
    public static final int res_e4 = 0x5;
    public static final int res_e7 = 0x2;
    public static final int res_e8 = 0x36;
    public static final int res_f0 = 0x19;
    public static final int res_f1 = 0x10;
    public static final int res_f2 = 0x11;
    public static final int res_f4 = 0x6;
    public static final int res_f7 = 0x3;
    public static final int res_f8 = 0x37;
    public static final int res_g0 = 0x1a;
    public static final int res_g1 = 0x11;
    public static final int res_g2 = 0x12;
    public static final int res_g4 = 0x7;
    public static final int res_g7 = 0x4;
    public static final int res_g8 = 0x38;
    public static final int res_h1 = 0x12;
    public static final int res_h2 = 0x13;
    public static final int res_h3 = 0x0;
    public static final int res_h4 = 0x8;
    public static final int res_h7 = 0x5;
    public static final int res_h8 = 0x39;
    public static final int res_i1 = 0x13;
    public static final int res_i2 = 0x14;
    public static final int res_i3 = 0x1;
    public static final int res_i4 = 0x9;
    public static final int res_i7 = 0x6;
    public static final int res_i8 = 0x3a;
    public static final int res_j1 = 0x14;
    public static final int res_j2 = 0x15;
    public static final int res_j3 = 0x2;
    public static final int res_j7 = 0x7;
    public static final int res_j8 = 0x3b;
    public static final int res_k1 = 0x15;
    public static final int res_k2 = 0x16;
    public static final int res_k3 = 0x3;
    /**
     * res_k6 through res_z6 step from 0x0 to 0xf, and res_A6 through res_K6 continue from 0x10 to
     * 0x1a, giving 27 consecutive values. Read against a single array, these need 27 or more
     * entries. styleable_j6, for instance, has exactly 27, so 0x1a would be its last position.
     */
    public static final int res_k6 = 0x0;
    public static final int res_k7 = 0x8;
    public static final int res_k8 = 0x3c;
    public static final int res_l = 0x0;
    public static final int res_l0 = 0x0;
    public static final int res_l1 = 0x16;
    public static final int res_l2 = 0x17;
    public static final int res_l3 = 0x4;
    public static final int res_l4 = 0x0;
    public static final int res_l6 = 0x1;
    public static final int res_l7 = 0x9;
    public static final int res_l8 = 0x3d;
    public static final int res_m = 0x1;
    public static final int res_m0 = 0x1;
    public static final int res_m1 = 0x17;
    public static final int res_m3 = 0x5;
    public static final int res_m4 = 0x1;
    public static final int res_m5 = 0x0;
    public static final int res_m6 = 0x2;
    public static final int res_m7 = 0xa;
    /**
     * 0x40 is 64, so as a position it needs at least 65 entries. Only the longest arrays here meet
     * that: styleable_Z2 has 76 and styleable_b7 has 74. Against something like styleable_C8,
     * which has 12, the read fails.
     */
    public static final int res_m8 = 0x40;
    public static final int res_n = 0x2;
    public static final int res_n0 = 0x2;
    public static final int res_n1 = 0x18;
    public static final int res_n2 = 0x0;
    public static final int res_n3 = 0x6;
    public static final int res_n4 = 0x2;
    public static final int res_n6 = 0x3;
    public static final int res_n7 = 0xb;
    public static final int res_n8 = 0x41;
    public static final int res_o = 0x3;
    public static final int res_o0 = 0x3;
    public static final int res_o1 = 0x19;
    public static final int res_o2 = 0x1;
    public static final int res_o4 = 0x3;
    public static final int res_o6 = 0x4;
    public static final int res_o7 = 0xc;
    public static final int res_o8 = 0x42;
    public static final int res_p = 0x4;
    public static final int res_p0 = 0x4;
    public static final int res_p1 = 0x1a;
    public static final int res_p3 = 0x0;
    public static final int res_p4 = 0x4;
    public static final int res_p6 = 0x5;
    public static final int res_p7 = 0xd;
    public static final int res_p8 = 0x43;
    public static final int res_q = 0x5;
    public static final int res_q0 = 0x5;
    public static final int res_q1 = 0x1b;
    public static final int res_q3 = 0x1;
    public static final int res_q4 = 0x6;
    public static final int res_q5 = 0x0;
    public static final int res_q6 = 0x6;
    public static final int res_q7 = 0xe;
    public static final int res_q8 = 0x44;
    public static final int res_r = 0x6;
    public static final int res_r0 = 0x6;
    public static final int res_r1 = 0x1c;
    public static final int res_r3 = 0x2;
    public static final int res_r4 = 0x7;
    public static final int res_r6 = 0x7;
    public static final int res_r7 = 0xf;
    public static final int res_r8 = 0x45;
    public static final int res_s = 0x7;
    public static final int res_s0 = 0x7;
    public static final int res_s1 = 0x1d;
    public static final int res_s3 = 0x3;
    public static final int res_s4 = 0x8;
    public static final int res_s6 = 0x8;
    public static final int res_s7 = 0x10;
    public static final int res_s8 = 0x46;
    public static final int res_t = 0x8;
    public static final int res_t0 = 0x8;
    public static final int res_t1 = 0x1e;
    public static final int res_t3 = 0x4;
    public static final int res_t4 = 0x9;
    public static final int res_t5 = 0x0;
    public static final int res_t6 = 0x9;
    public static final int res_t7 = 0x11;
    public static final int res_t8 = 0x47;
    public static final int res_u0 = 0x9;
    public static final int res_u1 = 0x1f;
    public static final int res_u3 = 0x5;
    public static final int res_u4 = 0xa;
    public static final int res_u6 = 0xa;
    public static final int res_u7 = 0x12;
    public static final int res_u8 = 0x48;
    public static final int res_v0 = 0xa;
    public static final int res_v1 = 0x20;
    public static final int res_v3 = 0x6;
    public static final int res_v6 = 0xb;
    public static final int res_v7 = 0x13;
    /**
     * 0x49, that is 73, is the largest scalar in this class. styleable_b7 has exactly 74 entries,
     * so 73 is its last valid position there, and a value of 0x4a would already run past its end.
     */
    public static final int res_v8 = 0x49;
    /**
     * res_w, res_x and res_y form the short run 0x0 to 0x2. An array with three entries, such as
     * styleable_I8 or styleable_O2, accepts all three, while the two-entry styleable_P2 accepts
     * only the first two.
     */
    public static final int res_w = 0x0;
    public static final int res_w0 = 0xb;
    public static final int res_w1 = 0x21;
    public static final int res_w3 = 0x7;
    public static final int res_w6 = 0xc;
    public static final int res_w7 = 0x14;
    public static final int res_x = 0x1;
    public static final int res_x0 = 0xc;
    public static final int res_x1 = 0x22;
    public static final int res_x3 = 0x8;
    public static final int res_x5 = 0x0;
    public static final int res_x6 = 0xd;
    public static final int res_x7 = 0x15;
    /**
     * res_x8 drops back to 0x0 right after the 0x49 of res_v8, and res_y8 and res_z8 follow with
     * 0x1 and 0x2. The value of a constant cannot be inferred from the one declared before it.
     */
    public static final int res_x8 = 0x0;
    public static final int res_y = 0x2;
    public static final int res_y0 = 0xd;
    public static final int res_y1 = 0x23;
    public static final int res_y3 = 0x9;
    public static final int res_y4 = 0x0;
    public static final int res_y5 = 0x1;
    public static final int res_y6 = 0xe;
    public static final int res_y7 = 0x16;
    public static final int res_y8 = 0x1;
    public static final int res_z0 = 0xe;
    public static final int res_z1 = 0x24;
    public static final int res_z3 = 0xa;
    public static final int res_z4 = 0x1;
    public static final int res_z5 = 0x2;
    public static final int res_z6 = 0xf;
    public static final int res_z7 = 0x17;
    /**
     * The last scalar. Every array below is built by its own initializer during class
     * initialization, in source order, before any reader can see it.
     */
    public static final int res_z8 = 0x2;
    /**
     * 29 ids, so valid positions run from 0 to 0x1c. As a worked case, 2130969056 sits at position
     * 12 and 2130969211 at position 13 (0xd). Adding an id below either of them moves it up by
     * one.
     */
    public static final int[] styleable_a = new int[]{2130968669, 2130968676, 2130968677, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968984, 2130969011, 2130969012, 2130969056, 2130969211, 2130969219, 2130969225, 2130969226, 2130969230, 2130969248, 2130969286, 2130969420, 2130969576, 2130969634, 2130969655, 2130969656, 2130969858, 2130969862, 2130970037, 2130970052};
    /**
     * A single id, so 0 is the only valid position, and any nonzero scalar above read against it
     * throws.
     */
    public static final int[] styleable_b = new int[]{16842931};
    public static final int[] styleable_c = new int[]{16843071};
    /**
     * A zero-length array: the reference is non-null and length is 0. A loop over it runs no
     * times, but any indexed read throws ArrayIndexOutOfBoundsException, even at 0.
     */
    public static final int[] styleable_d = new int[0];
    /**
     * Five of these six ids also appear in styleable_a, but at other positions. 2130969211 is
     * position 3 here and 13 there, and 2130970052 is 5 here and 28 there. A position learned from
     * one array never carries over to another, even when the id is shared.
     */
    public static final int[] styleable_e = new int[]{2130968669, 2130968676, 2130968851, 2130969211, 2130969862, 2130970052};
    public static final int[] styleable_f = new int[]{2130969087, 2130969255};
    public static final int[] styleable_g = new int[]{16842994, 2130968755, 2130968758, 2130969409, 2130969410, 2130969566, 2130969784, 2130969793};
    /**
     * Same six ids, in the same order, as styleable_d6. They are still two separate objects built
     * by two new expressions, so == between them is false while java.util.Arrays.equals is true,
     * and writing into one leaves the other unchanged.
     */
    public static final int[] styleable_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleable_i = new int[]{16842960, 16843161};
    public static final int[] styleable_j = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] styleable_k = new int[]{16842964, 16843919, 16844096, 2130969056, 2130969093, 2130969392, 2130969393, 2130969394, 2130969845};
    public static final int[] styleable_u = new int[]{2130969836, 2130969837, 2130969841, 2130969842};
    public static final int[] styleable_v = new int[]{2130969386, 2130969387, 2130969388};
    /**
     * A second zero-length array, separate from styleable_d. Comparing the two with == gives
     * false, even though both have length 0.
     */
    public static final int[] styleable_z = new int[0];
    public static final int[] styleable_A = new int[]{16843033, 2130969825, 2130970034, 2130970035};
    public static final int[] styleable_B = new int[]{16843074, 2130970018, 2130970019, 2130970020};
    public static final int[] styleable_C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * As ascending order forces, the smaller values, here 16842804, come before the larger
     * 21309xxxxx values, and the same holds in every array that mixes the two ranges. A new id
     * therefore has to go at its sorted place, not simply be appended, which also keeps
     * java.util.Arrays.binarySearch usable on the array.
     */
    public static final int[] styleable_D = new int[]{16842804, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130969025, 2130969026, 2130969027, 2130969028, 2130969030, 2130969031, 2130969032, 2130969033, 2130969060, 2130969131, 2130969167, 2130969176, 2130969315, 2130969396, 2130969929, 2130969984};
    /**
     * This is one of the longest arrays. Inserting 2130968601 here would put it right after
     * 2130968600, and every entry from 2130968602 onward would move up one position, so any scalar
     * aimed at those later entries would then name a different id.
     */
    public static final int[] styleable_E = new int[]{16842839, 16842926, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968626, 2130968630, 2130968631, 2130968632, 2130968633, 2130968660, 2130968720, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968759, 2130968760, 2130968791, 2130968802, 2130968865, 2130968866, 2130968867, 2130968869, 2130968870, 2130968871, 2130968872, 2130968897, 2130968899, 2130968920, 2130968952, 2130969002, 2130969007, 2130969008, 2130969014, 2130969019, 2130969038, 2130969039, 2130969044, 2130969045, 2130969047, 2130969225, 2130969242, 2130969405, 2130969406, 2130969407, 2130969408, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969608, 2130969609, 2130969610, 2130969633, 2130969635, 2130969697, 2130969700, 2130969701, 2130969702, 2130969747, 2130969752, 2130969754, 2130969755, 2130969813, 2130969814, 2130969892, 2130969952, 2130969954, 2130969955, 2130969956, 2130969958, 2130969959, 2130969960, 2130969961, 2130969972, 2130969973, 2130970094, 2130970095, 2130970097, 2130970098, 2130970153, 2130970181, 2130970182, 2130970183, 2130970184, 2130970185, 2130970186, 2130970187, 2130970188, 2130970189, 2130970190};
    public static final int[] styleable_F = new int[]{2130968658, 2130968670, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130969227, 2130969228, 2130969314, 2130969480, 2130969485, 2130969584, 2130969586, 2130970151, 2130970152};
    public static final int[] styleable_h0 = new int[]{16843065, 2130969216, 2130969249, 2130969254, 2130969497, 2130969775, 2130969777, 2130970116, 2130970119, 2130970126};
    public static final int[] styleable_i0 = new int[]{2130968628, 2130968678, 2130969056, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969220, 2130969490, 2130969575, 2130969599, 2130969601, 2130969602, 2130969712};
    public static final int[] styleable_j0 = new int[]{16843072, 2130968927, 2130969280, 2130969761, 2130969769};
    public static final int[] styleable_k0 = new int[]{16843039, 16843040, 16843840, 2130968678, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968710, 2130968711, 2130968712, 2130968713, 2130969193, 2130969426, 2130969427, 2130969428, 2130969599, 2130969601, 2130969602, 2130969606, 2130969761, 2130969769, 2130969774};
    /**
     * One id, so only position 0 is valid. Like other single-entry arrays here it still has to be
     * an array, not a plain int, for code that expects int[] to accept it.
     */
    public static final int[] styleable_I0 = new int[]{2130968637};
    public static final int[] styleable_J0 = new int[]{2130969696, 2130969772};
    public static final int[] styleable_K0 = new int[]{16843071, 16843072, 2130968763, 2130968764, 2130968765, 2130968767, 2130968768, 2130968769, 2130968943, 2130968944, 2130968946, 2130968947, 2130968949};
    public static final int[] styleable_L0 = new int[]{2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781};
    public static final int[] styleable_N0 = new int[]{16843016, 2130968788, 2130968789, 2130968790};
    public static final int[] styleable_O0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968794, 2130968795, 2130968799, 2130968800, 2130968803, 2130968804, 2130968805, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968818, 2130968819, 2130968820, 2130968822, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130969074, 2130969217, 2130969231, 2130969236, 2130969716, 2130969761, 2130969769, 2130969780, 2130969974, 2130969990};
    public static final int[] styleable_E1 = new int[]{2130968793, 2130968814, 2130968815, 2130968816, 2130969758, 2130969794, 2130969796};
    public static final int[] styleable_F1 = new int[]{2130969250, 2130969252, 2130969253};
    public static final int[] styleable_G1 = new int[]{2130968840, 2130968843};
    public static final int[] styleable_J1 = new int[]{2130968841, 2130969458, 2130969759};
    public static final int[] styleable_N1 = new int[]{2130968856, 2130968857, 2130968858, 2130968950, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969110, 2130969184, 2130969484, 2130969741, 2130969743, 2130969846, 2130970037, 2130970039, 2130970040, 2130970048, 2130970051, 2130970093};
    public static final int[] styleable_m2 = new int[]{2130969324, 2130969325};
    public static final int[] styleable_p2 = new int[]{16843173, 16843551, 16844359, 2130968638, 2130969310};
    public static final int[] styleable_q2 = new int[]{16843015, 2130968752, 2130968761, 2130968762};
    /**
     * This array and styleable_u2 agree entry for entry on their first 13 positions, 0 to 12,
     * ending with 16843072. After that point the two arrays no longer line up.
     */
    public static final int[] styleable_r2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968644, 2130968647, 2130968699, 2130968700, 2130968701, 2130968785, 2130968932, 2130968933, 2130969024, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969207, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969384, 2130969389, 2130969547, 2130969548, 2130969616, 2130969625, 2130969631, 2130969691, 2130969692, 2130969693, 2130970129, 2130970131, 2130970133, 2130970158};
    public static final int[] styleable_s2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968699, 2130968700, 2130968701, 2130968785, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968929, 2130968932, 2130968933, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969207, 2130969318, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969384, 2130969385, 2130969389};
    public static final int[] styleable_t2 = new int[]{2130968935, 2130969630};
    /**
     * Here 16843189 and 16843190 sit at positions 13 and 14. As a result, 16843551 is at position
     * 15 in this array but at position 13 in styleable_r2, so a shared scalar cannot serve both
     * arrays past that point.
     */
    public static final int[] styleable_u2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968644, 2130968647, 2130968699, 2130968700, 2130968701, 2130968785, 2130968928, 2130968932, 2130968933, 2130969001, 2130969024, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969207, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969368, 2130969369, 2130969370, 2130969371, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969384, 2130969389, 2130969547, 2130969548, 2130969616, 2130969625, 2130969631, 2130969693, 2130970131, 2130970133};
    public static final int[] styleable_v2 = new int[]{2130969309, 2130969844};
    public static final int[] styleable_w2 = new int[]{16842931, 2130969321, 2130969322, 2130969323, 2130969372, 2130969382, 2130969383};
    public static final int[] styleable_x2 = new int[]{2130968657, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968985, 2130968986, 2130968987, 2130969492};
    public static final int[] styleable_y2 = new int[]{2130968654, 2130968655, 2130968698, 2130968864, 2130969029, 2130969191, 2130969812, 2130969999};
    /**
     * Holds only 2130969056. The same id is position 3 in styleable_k and position 12 in
     * styleable_a, but here it is 0.
     */
    public static final int[] styleable_z2 = new int[]{2130969056};
    public static final int[] styleable_A2 = new int[]{2130968855, 2130969056, 2130969103, 2130969104, 2130969217, 2130969780, 2130969786};
    public static final int[] styleable_B2 = new int[]{2130968702, 2130968703};
    public static final int[] styleable_E2 = new int[]{16842766, 2130968678, 2130968679, 2130968719, 2130969056, 2130969074, 2130969118, 2130969119, 2130969217, 2130969229, 2130969483, 2130969651, 2130969716, 2130969761, 2130969769, 2130969780, 2130970146};
    /**
     * Matches position 0 of styleable_B2. That array also has 2130968703 at position 1, which this
     * one lacks, so 1 is out of range here.
     */
    public static final int[] styleable_F2 = new int[]{2130968702};
    public static final int[] styleable_H2 = new int[]{2130969297, 2130969398};
    public static final int[] styleable_I2 = new int[]{2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174};
    public static final int[] styleable_J2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969166, 2130969175, 2130969176, 2130969177, 2130970138};
    public static final int[] styleable_K2 = new int[]{16843017, 16843264, 2130969186};
    /**
     * Three ids. 16842961 is at position 2 here, but in styleable_P2, which lacks the middle entry
     * 16842960, it is at position 1.
     */
    public static final int[] styleable_O2 = new int[]{16842755, 16842960, 16842961};
    public static final int[] styleable_P2 = new int[]{16842755, 16842961};
    public static final int[] styleable_Q2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleable_R2 = new int[]{16843173, 16844052};
    public static final int[] styleable_S2 = new int[]{2130968640, 2130968714, 2130968746, 2130968951, 2130968973, 2130969243, 2130969244, 2130969245, 2130969246, 2130969597, 2130969718, 2130969719, 2130969720, 2130970166};
    public static final int[] styleable_T2 = new int[]{2130969426, 2130969427, 2130969428, 2130969599, 2130969601, 2130969602, 2130969604, 2130969606};
    public static final int[] styleable_U2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968977, 2130969188, 2130969547, 2130969549, 2130970129, 2130970131, 2130970133};
    /**
     * 21 entries. Positions 0 to 15 match styleable_X2 exactly. From position 16 on, the two
     * differ: 2130970168 is at 16 here but at 17 there.
     */
    public static final int[] styleable_V2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968977, 2130969188, 2130969547, 2130969549, 2130970131, 2130970133, 2130970168, 2130970169, 2130970170, 2130970171, 2130970172};
    public static final int[] styleable_W2 = new int[]{2130968977, 2130969024, 2130969188, 2130969307, 2130969549, 2130969616, 2130969618, 2130969619, 2130969620, 2130969621, 2130969797, 2130970131};
    /**
     * Also 21 entries. 2130970167 sits at position 16, which pushes 2130970168 through 2130970171
     * to positions 17 to 20, so this array ends at 2130970171 while styleable_V2 ends at
     * 2130970172.
     */
    public static final int[] styleable_X2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968977, 2130969188, 2130969547, 2130969549, 2130970131, 2130970133, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171};
    public static final int[] styleable_Y2 = new int[]{2130969188, 2130969549, 2130969550, 2130969551, 2130969587, 2130969589, 2130969590, 2130970135, 2130970136, 2130970137, 2130970155, 2130970156, 2130970157};
    /**
     * 76 ids in total, so the valid positions are 0 to 0x4b. The first nine are the smaller
     * values, and 2130969500 is last at position 75.
     */
    public static final int[] styleable_Z2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968699, 2130968700, 2130968701, 2130968785, 2130968932, 2130968933, 2130969207, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969384, 2130969389, 2130969482, 2130969487, 2130969496, 2130969500};
    public static final int[] styleable_a3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969012, 2130969017, 2130969488, 2130969778};
    public static final int[] styleable_b3 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] styleable_c3 = new int[]{2130969247, 2130969251, 2130970125};
    public static final int[] styleable_d3 = new int[]{16843436, 16843437};
    public static final int[] styleable_e3 = new int[]{2130968671, 2130968672, 2130968673, 2130968674, 2130968678};
    public static final int[] styleable_f3 = new int[]{2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435};
    public static final int[] styleable_g3 = new int[]{16843296, 16843916, 2130969037, 2130969789, 2130969790, 2130969791, 2130969792};
    public static final int[] styleable_o3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968678, 2130968679, 2130968960, 2130969056, 2130969230, 2130969232, 2130969233, 2130969234, 2130969237, 2130969238, 2130969716, 2130969761, 2130969769, 2130969847, 2130969848, 2130970092};
    public static final int[] styleable_J3 = new int[]{16842766, 2130968792, 2130969758, 2130969796};
    /**
     * The last entry, 2130970193, is the largest id in this class. It is still 16,513,454 below
     * Integer.MAX_VALUE (2147483647), so every literal here fits in int without a long suffix.
     */
    public static final int[] styleable_O3 = new int[]{16843277, 2130968678, 2130968988, 2130968989, 2130968990, 2130968991, 2130969582, 2130969699, 2130970191, 2130970192, 2130970193};
    public static final int[] styleable_Y3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969278, 2130969290, 2130969291, 2130969298, 2130969299, 2130969304};
    public static final int[] styleable_j4 = new int[]{16843237, 2130968766, 2130968794, 2130968796, 2130968797, 2130968798, 2130968799, 2130969716, 2130969761, 2130969769, 2130969838, 2130969847, 2130969848};
    public static final int[] styleable_k4 = new int[]{16843015, 2130968752, 2130968754, 2130968756, 2130968757, 2130968761, 2130968783, 2130968801, 2130969077, 2130969084, 2130970148};
    public static final int[] styleable_v4 = new int[]{2130969839, 2130969840};
    public static final int[] styleable_w4 = new int[]{2130969013, 2130969015, 2130969016, 2130969018, 2130969316};
    /**
     * 2130970148 is at position 1 here, at position 0 in styleable_h6 and at position 10 in
     * styleable_k4, a single id at three different positions.
     */
    public static final int[] styleable_x4 = new int[]{2130968761, 2130970148};
    public static final int[] styleable_A4 = new int[]{2130969761, 2130969769};
    public static final int[] styleable_D4 = new int[]{2130970003, 2130970004, 2130970005, 2130970006, 2130970120, 2130970121, 2130970122};
    /**
     * Differs from styleable_I4 only at position 0. Positions 1 and 2, 16844159 and 2130969396,
     * are identical in both arrays, so the same positions work for those two ids in either one.
     */
    public static final int[] styleable_E4 = new int[]{16843958, 16844159, 2130969396};
    public static final int[] styleable_I4 = new int[]{16842804, 16844159, 2130969396};
    public static final int[] styleable_M4 = new int[]{2130968678, 2130968842, 2130969308};
    public static final int[] styleable_N4 = new int[]{2130969421, 2130969423, 2130969575, 2130969859, 2130970038};
    public static final int[] styleable_T4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] styleable_U4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968601, 2130968621, 2130968623, 2130968639, 2130968936, 2130969237, 2130969238, 2130969585, 2130969776, 2130970100};
    public static final int[] styleable_V4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969650, 2130969852};
    public static final int[] styleable_W4 = new int[]{2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506};
    public static final int[] styleable_X4 = new int[]{2130968644, 2130968647, 2130969024, 2130969546, 2130969548, 2130969616, 2130969691, 2130969692, 2130969693, 2130970131};
    public static final int[] styleable_Y4 = new int[]{2130969588, 2130969591};
    public static final int[] styleable_Z4 = new int[]{2130968650, 2130968974, 2130969318, 2130969507, 2130969547, 2130969781};
    public static final int[] styleable_a5 = new int[]{2130968992, 2130969319};
    public static final int[] styleable_b5 = new int[]{2130969926, 2130969927, 2130969928};
    public static final int[] styleable_c5 = new int[]{16843093, 16843097, 16843173, 2130969425, 2130969761};
    /**
     * 16 ids, all in the larger range, so no value below 2130968576 comes first here. Positions 0
     * to 15 are valid, and 0x10 is already out of range.
     */
    public static final int[] styleable_d5 = new int[]{2130968624, 2130968678, 2130969056, 2130969276, 2130969277, 2130969282, 2130969283, 2130969287, 2130969288, 2130969289, 2130969301, 2130969302, 2130969303, 2130969304, 2130969313, 2130969489};
    public static final int[] styleable_e5 = new int[]{2130969210, 2130969285, 2130969491, 2130969599, 2130969604, 2130969606, 2130969761, 2130969769};
    public static final int[] styleable_f5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968723, 2130969015, 2130969016, 2130969035, 2130969056, 2130969210, 2130969277, 2130969279, 2130969281, 2130969282, 2130969283, 2130969284, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969300, 2130969302, 2130969304, 2130969305, 2130969489, 2130969761, 2130969769, 2130969853, 2130969854, 2130969855, 2130969856, 2130970102};
    public static final int[] styleable_g5 = new int[]{2130968837, 2130969925};
    public static final int[] styleable_h5 = new int[]{2130968659, 2130969020, 2130969021, 2130969022, 2130969395, 2130969477, 2130969486, 2130969552, 2130969580, 2130969593, 2130969717, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130970112, 2130970113, 2130970114};
    public static final int[] styleable_i5 = new int[]{16843126, 16843465, 2130969596};
    public static final int[] styleable_j5 = new int[]{2130969835};
    public static final int[] styleable_k5 = new int[]{16842972, 16843551, 2130969360, 2130969547, 2130970158};
    public static final int[] styleable_l5 = new int[]{2130969458};
    public static final int[] styleable_n5 = new int[]{2130969498, 2130970150};
    public static final int[] styleable_o5 = new int[]{2130969598, 2130969605};
    public static final int[] styleable_p5 = new int[]{16842948, 16842987, 16842993, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969320, 2130969713, 2130969810, 2130969826};
    public static final int[] styleable_r5 = new int[]{2130969258};
    public static final int[] styleable_s5 = new int[]{2130968709};
    public static final int[] styleable_u5 = new int[]{16842804, 16843087, 16843088, 2130968678, 2130968993, 2130968995, 2130969056, 2130969185, 2130969218, 2130969575, 2130969847, 2130969848, 2130970036};
    public static final int[] styleable_v5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968645, 2130968646, 2130968661, 2130968668, 2130968678, 2130968844, 2130968926, 2130968994, 2130969195, 2130969210, 2130969218, 2130969239, 2130969317, 2130969694, 2130969695, 2130969744, 2130969745, 2130969746, 2130969857, 2130969884, 2130970147, 2130970159};
    public static final int[] styleable_w5 = new int[]{2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965};
    public static final int[] styleable_H5 = new int[]{2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130969761, 2130969769, 2130969847, 2130969848};
    public static final int[] styleable_I5 = new int[]{16843039, 16843040, 16843840, 2130968678, 2130968704, 2130968954, 2130969761, 2130969769};
    public static final int[] styleable_O5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969208, 2130969209, 2130969311, 2130969312, 2130969499, 2130970000, 2130970001, 2130970002, 2130970007, 2130970008, 2130970009, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970021, 2130970022, 2130970023, 2130970116, 2130970117, 2130970118, 2130970123, 2130970124, 2130970125};
    public static final int[] styleable_P5 = new int[]{2130969806, 2130969807, 2130969808};
    public static final int[] styleable_Q5 = new int[]{16843039, 2130968622, 2130968648, 2130968675, 2130968678, 2130968679, 2130969056, 2130969478, 2130969761, 2130969769};
    public static final int[] styleable_b6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969634};
    public static final int[] styleable_c6 = new int[]{16842960, 2130968934};
    /**
     * Entry-for-entry equal to styleable_h and also six long, so any position valid against one is
     * valid against the other and yields the same id.
     */
    public static final int[] styleable_d6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleable_e6 = new int[]{16843161};
    public static final int[] styleable_f6 = new int[]{2130968996};
    public static final int[] styleable_g6 = new int[]{16843044, 16843045, 16843074, 2130969783, 2130969819, 2130969888, 2130969889, 2130969893, 2130970010, 2130970011, 2130970012, 2130970115, 2130970127, 2130970128};
    /**
     * One id. Since 0 is its only position, reading it with the same scalar used for 2130970148 in
     * styleable_x4 (position 1) would throw.
     */
    public static final int[] styleable_h6 = new int[]{2130970148};
    public static final int[] styleable_i6 = new int[]{16842754, 16842994, 16843087};
    public static final int[] styleable_j6 = new int[]{2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969919, 2130969920, 2130969922, 2130969923, 2130969924};
    public static final int[] styleable_L6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969167, 2130969176, 2130969929, 2130969984};
    public static final int[] styleable_Z6 = new int[]{2130969979};
    /**
     * 74 ids, positions 0 to 0x49. Seven smaller values lead, then the run 2130968735 through
     * 2130968745 fills positions 7 to 17. The final three, 2130969880 to 2130969882, occupy
     * positions 71 to 73.
     */
    public static final int[] styleable_b7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968975, 2130968976, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969085, 2130969086, 2130969094, 2130969212, 2130969213, 2130969214, 2130969215, 2130969221, 2130969222, 2130969223, 2130969224, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969627, 2130969628, 2130969629, 2130969647, 2130969648, 2130969649, 2130969761, 2130969769, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969880, 2130969881, 2130969882};
    public static final int[] styleable_w8 = new int[]{16842804, 2130969072, 2130969073};
    public static final int[] styleable_A8 = new int[]{16842927, 16843072, 2130968753, 2130968852, 2130968853, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130969420, 2130969422, 2130969479, 2130969489, 2130969573, 2130969574, 2130969634, 2130969858, 2130969860, 2130969861, 2130970037, 2130970041, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970049, 2130970050};
    public static final int[] styleable_B8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968678, 2130969779};
    public static final int[] styleable_C8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970129};
    /**
     * 11 ids, so valid positions are 0 to 0xa. 16842960 comes first here, as it does in
     * styleable_c6 and styleable_I8, so a position-0 read of those three arrays gives the same id.
     */
    public static final int[] styleable_D8 = new int[]{16842960, 2130968667, 2130968930, 2130968931, 2130969041, 2130969319, 2130969544, 2130969616, 2130969827, 2130970130, 2130970132};
    public static final int[] styleable_E8 = new int[]{2130968934, 2130969708, 2130969709, 2130969710, 2130969711};
    public static final int[] styleable_F8 = new int[]{16842752, 16842970, 2130969600, 2130969603, 2130969998};
    public static final int[] styleable_G8 = new int[]{16842964, 2130968678, 2130968679};
    /**
     * One id, 16842948. It is also first in styleable_r2, styleable_s2, styleable_u2 and
     * styleable_Z2, where it sits at position 0 as well.
     */
    public static final int[] styleable_H8 = new int[]{16842948};
    /**
     * Three ids, positions 0 to 2. 16842994 is at position 1 here but at position 0 in
     * styleable_g, which shows once more that positions belong to a single array.
     */
    public static final int[] styleable_I8 = new int[]{16842960, 16842994, 16842995};
}
