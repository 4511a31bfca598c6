/*
 * Applies a function loop times, combining each result into the next input; a null combined input
 * stops early.
 */
package functional;

public final class Iterations {

  public static <TInput, TResult, TException extends Throwable> TResult iterate(
      final int loop,
      TInput input,
      ThrowingFunction<TInput, TResult, TException> function,
      Combiner<TInput, TResult> combiner
  ) {
    int i = loop;
    // Counts below one still run it once.
    if (i < 1) {
      return function.apply(input);
    }
    TResult result;
    do {
      result = function.apply(input);
      input = combiner.combine(input, result);
      if (input == null) {
        break;
      }
      i--;
    } while (i >= 1);
    return result;
  }
}
