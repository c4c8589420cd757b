/*
 * Keeps the spans whose name appears in idsList, in input.spans order.
 */
package app.fileops

public class NameFilteredSpansSelector(
  private val idsList: List<String>
) : ListSelector<SpanDirectory, List<ChildDirectory>> {

  override operator fun invoke(input: SpanDirectory) = input.spans.filter { idsList.contains(it.name) }
}
