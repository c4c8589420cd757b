package image.bmp;

import androidx.media3.extractor.l0_2;
import androidx.media3.extractor.o0_2;
import androidx.media3.extractor.r_2;
import androidx.media3.extractor.s_2;
import androidx.media3.extractor.t_2;
import androidx.media3.extractor.u_2;

import java.io.IOException;

/**
 * Extracts bytes from BMP image files.
 */
public final class BmpExtractor implements s_2 {

  /** File signature ("BM") of BMP images. */
  private static final int signature = 0x424D;

  /** Length of the file signature in bytes. */
  private static final int typeId = 2;

  /**
   * All extraction work is forwarded to this delegate, which is set up with the two-byte "BM"
   * signature and the "image/bmp" MIME type.
   */
  private final o0_2 delegate;
  public BmpExtractor() {
    delegate = new o0_2(signature,typeId,"image/bmp");
  }

  @Override
  public s_2 a() {
    return r_2.a(this);
  }

  @Override
  public void b(u_2 output) {
    delegate.b(output);
  }

  @Override
  public boolean c(t_2 input) throws IOException {
    return delegate.c(input);
  }

  @Override
  public int d(t_2 input, l0_2 seekPosition) throws IOException {
    return delegate.d(input, seekPosition);
  }

  @Override
  public void seek(long position, long timeUs) {
  delegate.seek(position,timeUs);
  }

  /**
   * Nothing is released here, and the delegate never gets a release call.
   */
  @Override
  public void release() {
    // Do nothing.
  }
}
