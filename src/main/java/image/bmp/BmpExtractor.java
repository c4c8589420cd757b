/*
 * Adapts BMP images to the media3 Extractor contract by handing init, sniff, read and seek to a
 * SingleSampleExtractor set up with the BMP signature, its length and the image/bmp MIME type; as
 * for any Extractor, init runs before read.
 */
package image.bmp;

import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import java.io.IOException;

/**
 * Extracts bytes from BMP image files.
 */
public final class BmpExtractor implements Extractor {

  /** File signature ("BM") of BMP images. */
  private static final int signature = 0x424D;

  /** Length of the file signature in bytes. */
  private static final int typeId = 2;

  /**
   * Created per instance, so each BmpExtractor keeps its own delegate state.
   */
  private final SingleSampleExtractor delegate;
  public BmpExtractor() {
    delegate = new SingleSampleExtractor(signature,typeId,"image/bmp");
  }

  @Override
  public Extractor getUnderlyingImplementation() {
    // Uses the interface default, which reports this wrapper, not the delegate.
    return Extractor.super.getUnderlyingImplementation();
  }

  @Override
  public void init(ExtractorOutput output) {
    delegate.init(output);
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    return delegate.sniff(input);
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    return delegate.read(input, seekPosition);
  }

  @Override
  public void seek(long position, long timeUs) {
  delegate.seek(position,timeUs);
  }

  @Override
  public void release() {
    // Do nothing.
  }
}
