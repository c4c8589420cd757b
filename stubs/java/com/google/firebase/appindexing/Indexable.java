// Stand-in for com.google.firebase.appindexing.Indexable (firebase-appindexing, which no registry
// serves): one indexed item, a name and a URL with an optional image.
package com.google.firebase.appindexing;

/**
 * Builder.build throws without a URL and copies the fields at that moment, so later setter calls
 * leave items already built unchanged.
 */
public interface Indexable {
    String getName();

    String getUrl();

    String getImage();

    class Builder {
        private String name;
        private String url;
        private String image;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Indexable build() {
            if (url == null) {
                throw new IllegalStateException("setUrl is required before building an Indexable");
            }
            final String n = name;
            final String u = url;
            final String i = image;
            return new Indexable() {
                @Override
                public String getName() {
                    return n;
                }

                @Override
                public String getUrl() {
                    return u;
                }

                @Override
                public String getImage() {
                    return i;
                }
            };
        }
    }
}
