/*
 * Builds a SubtitleParser from two N() results on the first list element's bytes, then wraps each
 * parse of input in a ParsedSubtitle.
 */
package dvb;

import D1.h_2;
import D1.i_2;

import R1.B_2;

import java.util.List;

public final class DvbDecoder extends h_2 {
  private final SubtitleParser engine;

  public DvbDecoder(List list) {
    super("DvbDecoder");
    B_2 initData = new B_2((byte[]) list.get(0));
    int i = initData.N();
    int j = initData.N();
    this.engine = new SubtitleParser(i, j);
  }


  @Override
  protected i_2 v(byte[] data, int i, boolean flag) {
    // A true flag clears engine state before this block is parsed.
    if (flag) {
      this.engine.reset();
    }

    return new ParsedSubtitle(this.engine.parse(data, i));
  }

}
