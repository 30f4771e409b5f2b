/*
 * Declares string-valued style accessors: each void method takes one String and is declared to
 * throw org.w3c.dom.DOMException, and each no-argument method returns a String. All state lives in
 * implementations; the interface has no constants or default methods and imposes no call order.
 */
package unnamed;

import org.w3c.dom.DOMException;

public abstract interface CssStyleProperties
{
  /**
   * DOMException is unchecked, so these throws clauses document failures without forcing callers
   * to catch them.
   */
  public abstract void A0(String value)
    throws DOMException;

  public abstract String A2();

  public abstract void A3(String value)
    throws DOMException;

  public abstract void A4(String value)
    throws DOMException;

  public abstract void A5(String value)
    throws DOMException;

  public abstract String B2();

  public abstract void B3(String value)
    throws DOMException;

  public abstract String B4();

  public abstract void B5(String value)
    throws DOMException;

  public abstract String C2();

  public abstract void C3(String value)
    throws DOMException;

  public abstract void C4(String value)
    throws DOMException;

  public abstract String C5();

  public abstract void D2(String value)
    throws DOMException;

  public abstract String D3();

  public abstract void D4(String value)
    throws DOMException;

  public abstract String D5();

  public abstract String E2();

  public abstract String E3();

  public abstract void E4(String value)
    throws DOMException;

  public abstract String E5();

  public abstract void F2(String value)
    throws DOMException;

  public abstract void F3(String value)
    throws DOMException;

  public abstract String F4();

  public abstract String F5();

  public abstract void G2(String value)
    throws DOMException;

  public abstract String G3();

  public abstract void G4(String value)
    throws DOMException;

  public abstract void G5(String value)
    throws DOMException;

  public abstract String H0();

  public abstract void H2(String value)
    throws DOMException;

  public abstract String H3();

  public abstract void H4(String value)
    throws DOMException;

  public abstract void H5(String value)
    throws DOMException;

  public abstract String I0();

  public abstract void I1(String value)
    throws DOMException;

  public abstract void I2(String value)
    throws DOMException;

  public abstract void I3(String value)
    throws DOMException;

  public abstract void I4(String value)
    throws DOMException;

  public abstract void I5(String value)
    throws DOMException;

  public abstract String J0();

  public abstract String J1();

  public abstract void J2(String value)
    throws DOMException;

  public abstract void J3(String value)
    throws DOMException;

  public abstract void J4(String value)
    throws DOMException;

  public abstract String J5();

  public abstract String K0();

  public abstract void K1(String value)
    throws DOMException;

  public abstract String K2();

  public abstract String K3();

  public abstract String K4();

  public abstract void K5(String value)
    throws DOMException;

  public abstract void L1(String value)
    throws DOMException;

  public abstract void L2(String value)
    throws DOMException;

  public abstract void L3(String value)
    throws DOMException;

  public abstract void L4(String value)
    throws DOMException;

  public abstract void L5(String value)
    throws DOMException;

  public abstract String M1();

  public abstract String M2();

  public abstract String M3();

  public abstract void M4(String value)
    throws DOMException;

  public abstract void M5(String value)
    throws DOMException;

  public abstract String N1();

  public abstract void N2(String value)
    throws DOMException;

  public abstract String N3();

  public abstract String N4();

  public abstract void N5(String value)
    throws DOMException;

  public abstract String O1();

  public abstract void O2(String value)
    throws DOMException;

  public abstract void O3(String value)
    throws DOMException;

  public abstract String O4();

  public abstract String O5();

  public abstract String P1();

  public abstract String P2();

  public abstract void P3(String value)
    throws DOMException;

  public abstract void P4(String value)
    throws DOMException;

  public abstract void P5(String value)
    throws DOMException;

  public abstract void Q1(String value)
    throws DOMException;

  public abstract void Q2(String value)
    throws DOMException;

  public abstract void Q3(String value)
    throws DOMException;

  public abstract void Q4(String value)
    throws DOMException;

  public abstract String Q5();

  public abstract String R1();

  public abstract String R2();

  public abstract String R3();

  public abstract void R4(String value)
    throws DOMException;

  public abstract String R5();

  public abstract void S1(String value)
    throws DOMException;

  public abstract String S2();

  public abstract void S3(String value)
    throws DOMException;

  public abstract String S4();

  public abstract String S5();

  public abstract void T1(String value)
    throws DOMException;

  public abstract String T2();

  public abstract void T3(String value)
    throws DOMException;

  public abstract void T4(String value)
    throws DOMException;

  public abstract void T5(String value)
    throws DOMException;

  public abstract void U(String value)
    throws DOMException;

  public abstract void U1(String value)
    throws DOMException;

  public abstract void U2(String value)
    throws DOMException;

  public abstract void U3(String value)
    throws DOMException;

  public abstract void U4(String value)
    throws DOMException;

  public abstract String V1();

  public abstract void V2(String value)
    throws DOMException;

  public abstract String V3();

  public abstract String V4();

  public abstract void W1(String value)
    throws DOMException;

  public abstract String W2();

  public abstract String W3();

  public abstract void W4(String value)
    throws DOMException;

  public abstract String X1();

  public abstract void X2(String value)
    throws DOMException;

  public abstract void X3(String value)
    throws DOMException;

  public abstract String X4();

  public abstract String Y1();

  public abstract String Y2();

  public abstract String Y3();

  public abstract String Y4();

  public abstract String Z();

  public abstract void Z1(String value)
    throws DOMException;

  public abstract void Z2(String value)
    throws DOMException;

  public abstract void Z3(String value)
    throws DOMException;

  public abstract void Z4(String value)
    throws DOMException;

  public abstract void a2(String value)
    throws DOMException;

  public abstract void a3(String value)
    throws DOMException;

  public abstract String a4();

  public abstract void a5(String value)
    throws DOMException;

  public abstract void b0(String value)
    throws DOMException;

  public abstract String b2();

  public abstract String b3();

  public abstract void b4(String value)
    throws DOMException;

  public abstract String b5();

  public abstract void c2(String value)
    throws DOMException;

  public abstract String c3();

  public abstract String c4();

  public abstract String c5();

  public abstract void d2(String value)
    throws DOMException;

  public abstract String d3();

  public abstract void d4(String value)
    throws DOMException;

  public abstract String d5();

  public abstract String e2();

  public abstract void e3(String value)
    throws DOMException;

  public abstract String e4();

  public abstract String e5();

  public abstract void f2(String value)
    throws DOMException;

  public abstract void f3(String value)
    throws DOMException;

  public abstract void f4(String value)
    throws DOMException;

  public abstract void f5(String value)
    throws DOMException;

  public abstract String g0();

  public abstract String g2();

  public abstract String g3();

  public abstract void g4(String value)
    throws DOMException;

  public abstract String g5();

  /**
   * These named getters return a String like the rest; the interface declares no setter with a
   * matching name.
   */
  public abstract String getBackground();

  public abstract String getClip();

  public abstract String getCursor();

  public abstract String getHeight();

  public abstract String getPosition();

  public abstract String getSize();

  public abstract String getVisibility();

  public abstract String getVolume();

  public abstract String getWidth();

  public abstract void h2(String value)
    throws DOMException;

  public abstract void h3(String value)
    throws DOMException;

  public abstract String h4();

  public abstract void h5(String value)
    throws DOMException;

  public abstract void i0(String value)
    throws DOMException;

  public abstract void i2(String value)
    throws DOMException;

  public abstract void i3(String value)
    throws DOMException;

  public abstract String i4();

  public abstract void i5(String value)
    throws DOMException;

  public abstract String j2();

  public abstract void j3(String value)
    throws DOMException;

  public abstract void j4(String value)
    throws DOMException;

  public abstract String j5();

  public abstract void k2(String value)
    throws DOMException;

  public abstract void k3(String value)
    throws DOMException;

  public abstract void k4(String value)
    throws DOMException;

  public abstract String k5();

  public abstract void l(String value)
    throws DOMException;

  public abstract String l0();

  public abstract void l2(String value)
    throws DOMException;

  public abstract String l3();

  public abstract void l4(String value)
    throws DOMException;

  public abstract void l5(String value)
    throws DOMException;

  public abstract String m0();

  public abstract String m2();

  public abstract String m3();

  public abstract String m4();

  public abstract void m5(String value)
    throws DOMException;

  public abstract void n2(String value)
    throws DOMException;

  public abstract String n3();

  public abstract String n4();

  public abstract String n5();

  public abstract String o2();

  public abstract void o3(String value)
    throws DOMException;

  public abstract String o4();

  public abstract void o5(String value)
    throws DOMException;

  public abstract String p2();

  public abstract String p3();

  public abstract String p4();

  public abstract void p5(String value)
    throws DOMException;

  public abstract void q2(String value)
    throws DOMException;

  public abstract String q3();

  public abstract void q4(String value)
    throws DOMException;

  public abstract void q5(String value)
    throws DOMException;

  public abstract void r(String value)
    throws DOMException;

  public abstract String r2();

  public abstract void r3(String value)
    throws DOMException;

  public abstract String r4();

  public abstract String r5();

  public abstract String s2();

  public abstract String s3();

  public abstract void s4(String value)
    throws DOMException;

  public abstract String s5();

  public abstract void t2(String value)
    throws DOMException;

  public abstract void t3(String value)
    throws DOMException;

  public abstract String t4();

  public abstract String t5();

  public abstract String u2();

  public abstract String u3();

  public abstract String u4();

  public abstract String u5();

  public abstract String v2();

  public abstract void v3(String value)
    throws DOMException;

  public abstract void v4(String value)
    throws DOMException;

  public abstract String v5();

  public abstract void w2(String value)
    throws DOMException;

  public abstract String w3();

  public abstract void w4(String value)
    throws DOMException;

  public abstract void w5(String value)
    throws DOMException;

  public abstract void x2(String value)
    throws DOMException;

  public abstract String x3();

  public abstract String x4();

  public abstract String x5();

  public abstract void y2(String value)
    throws DOMException;

  public abstract String y3();

  public abstract String y4();

  public abstract String y5();

  public abstract void z(String value)
    throws DOMException;

  public abstract void z2(String value)
    throws DOMException;

  public abstract String z3();

  public abstract void z4(String value)
    throws DOMException;

  public abstract void z5(String value)
    throws DOMException;
}
