package com.obnevan.main.DynamicVo.home;

/** One on-air broadcast of the display-zone list: the same JSON fields as MAINLIVEBROD (read by Gson). */
public class MAINLIVEBRODLIST extends MAINLIVEBROD {
}
