/*
 * Mutable pair of contact name and phone number, both set at construction.
 */
package friend;

/**
 * A name and number read from the phone's contacts.
 */
public class PhoneContact {
    public String name;
    public String phone;

    public PhoneContact(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
