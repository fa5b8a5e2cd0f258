# Run by pom.xml: unzips the AARs' classes, links resources with aapt.
set -e
cd target
mkdir -p aar r
for f; do unzip -qo "$f" -d "aar/${f##*/}"; done
sed -i 's/<id name=/<item type="id" name=/; s|<attr name="android:lStar"/>||' aar/*/res/values/values.xml
for j in aar/*/classes.jar; do unzip -qo "$j" -d classes; done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -J r -F app.apk \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $(printf ' -S %s' aar/*/res) \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | paste -sd:)
javac -d classes $(find r -name R.java)
