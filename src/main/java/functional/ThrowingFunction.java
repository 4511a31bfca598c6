/*
 * Single-input function whose type also names a throwable type parameter.
 */
package functional;

public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
  TResult apply(
      TInput input
  ) ;
}
