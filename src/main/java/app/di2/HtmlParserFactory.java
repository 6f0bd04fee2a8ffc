/*
 * Supplies an HtmlFormParser from ParserModule.provideHtmlFormParser, which takes no inputs, so
 * the factory depends on nothing beyond the module it holds.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import modern.payments.ecomAndroid.util.htmlParser.HtmlFormParser;

public final class HtmlParserFactory implements Factory<HtmlFormParser> {
  private final ParserModule module;

  public HtmlParserFactory(ParserModule module) {
    this.module = module;
  }

  public static HtmlParserFactory create(ParserModule module) {
    return new HtmlParserFactory(module);
  }

  /**
   * A null from the module is rejected with a NullPointerException, and each call asks the module
   * anew.
   */
  public static HtmlFormParser provideHtmlParser(ParserModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHtmlFormParser());
  }

  @Override
  public HtmlFormParser get() {
    return provideHtmlParser(module);
  }
}
