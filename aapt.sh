#!/bin/sh
# Unpacks each AAR given into target/ (its classes into target/classes) and makes R with
# Debian's aapt from src/main/res and the AARs' res: R.java, compiled, and target/r.apk.
set -e
mkdir -p target/classes target/gen target/aar
cd target
res=""
for aar in "$@"; do
    dir=aar/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
done
aapt p -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core -J gen -F r.apk
javac -nowarn --release 8 -d classes $(find gen -name R.java)
