package com.ixsalin.iptv.android.models;

import java.io.Serializable;

/** Common type of every item a list, a card or a menu row shows. */
public class BaseModel implements Serializable {
}
