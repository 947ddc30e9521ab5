/* Plain stand-in for Tencent UGC's TXUGCRecord (video recording SDK): an empty class. */
package com.tencent.ugc;

public class TXUGCRecord {
}
