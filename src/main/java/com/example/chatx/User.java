package com.example.chatx;

/**
 * A profile read from users/<uid>. The uid is not part of the profile: callers set it from the
 * Firebase key.
 */
public class User {
    public String name;
    public String email;
    public String status;
    public String profilePhoto;
    public String uid;

    public User() {
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getStatus() {
        return status;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
