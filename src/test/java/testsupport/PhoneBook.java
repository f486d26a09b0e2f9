/*
 * Answers contact queries from the contacts.txt table. onCreate reads its rows once through
 * Pages.table. query then either lists every row as an id and a display name, or, for the phone
 * URI, gives the number of the row whose id the selection names. Writes change nothing: insert
 * gives null, and delete and update report 0 rows.
 */
package testsupport;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import stubs.servers.Pages;

/**
 * The device's phone book: a provider for the contacts authority that lists the rows of
 * stubs/data/contacts.txt (name|number), a contact's id being its row's number from 1.
 * Register it with Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY).
 */
public class PhoneBook extends ContentProvider {
    private List<String[]> rows;

    @Override
    public boolean onCreate() {
        try {
            rows = Pages.table("contacts.txt");
        } catch (IOException e) {
            // onCreate cannot throw a checked exception, so a missing or unreadable table fails
            // the provider's creation with an unchecked one.
            throw new UncheckedIOException(e);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        if (uri.equals(Phone.CONTENT_URI)) {
            MatrixCursor numbers = new MatrixCursor(new String[] {Phone.DATA1});
            for (int i = 0; i < rows.size(); i++) {
                // Only a selection spelt exactly as Phone.CONTACT_ID + "=" + id matches, e.g. id 2
                // picks i = 1, the second row. A "?" placeholder filled from args never matches.
                // With rows present, a null selection throws.
                if (selection.equals(Phone.CONTACT_ID + "=" + (i + 1))) {
                    numbers.addRow(new Object[] {rows.get(i)[1]});
                }
            }
            return numbers;
        }
        // Any other URI gets every row in file order, with projection, selection and order
        // ignored.
        MatrixCursor contacts = new MatrixCursor(
                new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
        for (int i = 0; i < rows.size(); i++) {
            contacts.addRow(new Object[] {i + 1, rows.get(i)[0]});
        }
        return contacts;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
