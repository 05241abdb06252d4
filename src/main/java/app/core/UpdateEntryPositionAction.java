/*
 * Suspend lambda that writes a new position for one playlist_entry row, matched by entryId,
 * through the SQLiteConnection it is given. create copies position and entryId into a fresh
 * instance bound to the connection, and invoke runs that instance's invokeSuspend straight away
 * and returns Unit.
 */
package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class UpdateEntryPositionAction extends SuspendLambda implements Function2 {
	public Object connection;
	public final double position;
	public final long entryId;

	public UpdateEntryPositionAction(double position, long entryId, Continuation continuation) {
		super(2, continuation);
		this.position = position;
		this.entryId = entryId;
	}

	@Override
	public final Continuation create(Object connection, Continuation continuation) {
		UpdateEntryPositionAction updateEntryPositionAction = new UpdateEntryPositionAction(this.position, this.entryId, continuation);
		updateEntryPositionAction.connection = connection;
		return updateEntryPositionAction;
	}

	@Override
	public final Object invoke(Object connection, Object continuation) {
		UpdateEntryPositionAction updateEntryPositionAction = (UpdateEntryPositionAction) create((SQLiteConnection) connection, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		updateEntryPositionAction.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		try {
			SQLiteConnection trackEntity = (SQLiteConnection) this.connection;
			// A failed result passed in is rethrown here, before any statement is prepared.
			ResultKt.throwOnFailure(result);
			SQLiteStatement statement = trackEntity.prepare("UPDATE playlist_entry SET position = ? WHERE entryId = ?");
			try {
				// Parameters are 1-based: position fills the first placeholder and entryId the
				// second. If no row has that entryId, step changes nothing.
				statement.bindDouble(1, this.position);
				statement.bindLong(2, this.entryId);
				statement.step();
			} finally {
				// Closing in finally releases the statement even when binding or step throws.
				statement.close();
			}
			return Unit.INSTANCE;
		} catch (Throwable e) {
			// Errors leave as unchecked throwables, since invokeSuspend declares none.
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
