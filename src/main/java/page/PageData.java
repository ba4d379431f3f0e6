package page;

/**
 * One cached page of data.
 */
public class PageData {
}
