package unnamed;

import app.redeem.BaseActivity;
import app.balance.TransactionsCallback;
import app.balance.TransactionsFragment;

/**
 * Retry callback whose {@code kind} selects the branch to run; both known
 * kinds reload the transactions of the wrapped {@link TransactionsCallback}.
 */
public final class CallbackTask implements BaseActivity.RetryAction {
  public final int kind;
  public final Object target;

  public CallbackTask(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override public final void retry() {
    switch (kind) {
      // Target must be a TransactionsCallback, or the cast throws ClassCastException.
      case 0: TransactionsFragment.reloadTransactions(((TransactionsCallback)target).fragment);
              break;
      case 1: TransactionsFragment.reloadTransactions(((TransactionsCallback)target).fragment);
              break;
      // Kinds other than 0 and 1 throw NullPointerException, as throw null does.
      default: throw null;
    }
  }
}
