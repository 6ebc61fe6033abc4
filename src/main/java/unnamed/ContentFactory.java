package unnamed;

import java.util.ArrayList;

/** The items of a lazy list that are held (retained) and so kept composed; BindingHolder adds and removes itself. */
public final class ContentFactory extends ArrayList<BindingHolder> {}
