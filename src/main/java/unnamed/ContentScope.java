package unnamed;

/** The scope an item's content is rendered in. */
public class ContentScope {}
