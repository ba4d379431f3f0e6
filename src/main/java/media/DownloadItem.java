package media;

/**
 * One media download whose progress a player's handler shows.
 */
public final class DownloadItem {
}
