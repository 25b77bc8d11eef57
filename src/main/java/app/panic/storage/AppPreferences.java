package app.panic.storage;

import zalrivex.client.models.Address;
import zalrivex.client.models.Car;
import zalrivex.client.models.User;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Persistent user data and settings; SharedPreferencesStore keeps each value under its own key.
 * A Java interface, so Kotlin callers can use both the getX()/setX() and the property forms.
 */
public interface AppPreferences {

    boolean hasCompletedProfile();

    void setClickedSos(boolean clicked);

    void setCars(List<Car> carlist);

    void setAddresses(List<Address> list);

    void setAccessToken(String token);

    /**
     * Null when no token has been stored.
     */
    String getAccessToken();

    void setPushToken(String token);

    void setTermsAccepted(boolean accepted);

    boolean isTermsAccepted();

    Locale getSelectedLocale();

    void setUser(User user);

    User getUser();

    Map<String, String> getUserMap();

    List<Car> getCars();

    List<Address> getAddresses();

    boolean isClickedSos();

    /**
     * Wipes stored data but keeps profile-complete, SOS-click, terms and language.
     */
    void clearUserData();
}
