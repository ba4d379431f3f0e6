// Stand-in for ExoPlayer's SectionReader, renamed by the shrinker: assembles sections for a section
// payload reader.
package c9;

public class b0_2 {
    public final a0_2 reader;

    public b0_2(a0_2 reader) {
        this.reader = reader;
    }
}
