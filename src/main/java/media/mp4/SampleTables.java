package media.mp4;

import R6.M_2;

/** Utility methods for constructing mappings from sample index to data offset. */
final class SampleTables {

  /** Sample table consisting of a sample timestamp and corresponding file offset for each sample. */
  public static final class Table {

    public final long[] offsets;
    public final long durationUs;
    public final int maximumSize;
    public final int[] sizes;
    public final int[] flags;
    public final long[] timestamps;

    /**
     * @param offsets Sample offsets in bytes.
     * @param sizes Sample sizes in bytes.
     * @param maximumSize The maximum size of an individual sample in the stream.
     * @param timestamps Sample timestamps.
     * @param flags Sample flags.
     * @param durationUs The duration of the track.
     */
    private Table(
        long[] offsets,
        int[] sizes,
        int maximumSize,
        long[] timestamps,
        int[] flags,
        long durationUs) {
      this.offsets = offsets;
      this.sizes = sizes;
      this.maximumSize = maximumSize;
      this.timestamps = timestamps;
      this.flags = flags;
      this.durationUs = durationUs;
    }
  }

  /**
   * Builds a sample table for fixed-size samples, grouping the samples of each chunk into
   * entries of at most 8192 bytes.
   *
   * @param sampleSize The size of a single sample in bytes.
   * @param chunkOffsets Chunk offsets in bytes.
   * @param numberOfSamplesPerChunk The number of samples in each chunk.
   * @param stts The duration of a single sample.
   * @return A {@link Table} containing the corresponding data.
   */
public static Table buildTable(int sampleSize, long[] chunkOffsets, int[] numberOfSamplesPerChunk, long stts) {
    int i;
    // sampleSize must be 1 to 8192 so that at least one sample fits in each entry. With size 4,
    // 2048 samples fit.
    int maxChunkSize = 8192 / sampleSize;
    int entryCount = 0;
    // The total must equal the number of entries the loop below writes, because the arrays are
    // sized from it.
    for (int chunkSampleCount : numberOfSamplesPerChunk) {
        entryCount += M_2.l(chunkSampleCount, maxChunkSize);
    }
    long[] offsets = new long[entryCount];
    int[] sampleSizes = new int[entryCount];
    long[] timestamps = new long[entryCount];
    int[] flags = new int[entryCount];
    int j = 0;
    int maximumSampleSize = 0;
    int writtenSamples = 0;
    // chunkOffsets needs at least as many elements as numberOfSamplesPerChunk.
    for (i = 0; i < numberOfSamplesPerChunk.length; i++) {
        int remainingSamples = numberOfSamplesPerChunk[i];
        long offset = chunkOffsets[i];
        // A chunk of 5000 four-byte samples yields entries of 2048, 2048 and 904 samples at
        // offsets o, o+8192 and o+16384.
        while (remainingSamples > 0) {
            int numberOfSamplesToWrite = Math.min(maxChunkSize, remainingSamples);
            offsets[j] = offset;
            sampleSizes[j] = sampleSize * numberOfSamplesToWrite;
            maximumSampleSize = Math.max(maximumSampleSize, sampleSizes[j]);
            // The timestamp counts all samples written before this entry, in every earlier chunk,
            // times the duration per sample.
            timestamps[j] = ((long) writtenSamples) * stts;
            flags[j] = 1;
            offset += (long) sampleSizes[j];
            writtenSamples += numberOfSamplesToWrite;
            remainingSamples -= numberOfSamplesToWrite;
            j++;
        }
    }
    // With 5000 samples at 20 each, the duration is 100000.
    long durationUs = stts * ((long) writtenSamples);
    return new Table(offsets, sampleSizes, maximumSampleSize, timestamps, flags, durationUs);
}
}
