/*
 * Merges a function's result into its input to form the next input.
 */
package functional;

public interface Combiner<TInput, TResult> {
  TInput combine(
      TInput input,
      TResult result
  ) ;
}
