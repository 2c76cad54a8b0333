/*
 * Stand-in for the imaging driver's native library (Didapi). It is not the driver: it drives no
 * device and only serves the paths, version and log filter that the configuration program reads.
 * It works in one folder, $DIDAPI_HOME, or $HOME/Didapi when that is unset.
 */
#define _GNU_SOURCE
#include <ctype.h>
#include <dlfcn.h>
#include <errno.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

#define DIDAPI_OK 1
#define DIDAPI_FILE_NOT_OPENED 16
#define DIDAPI_FILE_IMAGEDIR_ERROR 220
#define DIDAPI_FILE_DIDAPILOG_ERROR 222
#define DIDAPI_FILE_TEMPDIR_ERROR 224

static char s_string[4096];

/* Writes the folder the stand-in works in, followed by sub (may be ""), into out. */
static const char *home_path(char *out, size_t size, const char *sub)
{
	const char *home = getenv("DIDAPI_HOME");
	if (home != NULL && home[0] != '\0') {
		snprintf(out, size, "%s%s", home, sub);
	} else {
		const char *user = getenv("HOME");
		snprintf(out, size, "%s/Didapi%s", user != NULL ? user : "", sub);
	}
	return out;
}

/* Creates a folder unless it exists; returns 0 when it is there afterwards. */
static int make_dir(const char *path)
{
	struct stat st;
	if (mkdir(path, 0777) != 0 && errno != EEXIST) {
		return -1;
	}
	return (stat(path, &st) == 0 && S_ISDIR(st.st_mode)) ? 0 : -1;
}

int DIDAPI_Initialize(void)
{
	char path[4096];
	FILE *ini;
	const char *tmp = getenv("TMPDIR");

	if (make_dir(home_path(path, sizeof(path), "")) != 0) {
		return DIDAPI_FILE_NOT_OPENED;
	}
	ini = fopen(home_path(path, sizeof(path), "/Didapi.ini"), "a");
	if (ini == NULL) {
		return DIDAPI_FILE_NOT_OPENED;
	}
	fclose(ini);
	if (make_dir(home_path(path, sizeof(path), "/Logs")) != 0) {
		return DIDAPI_FILE_DIDAPILOG_ERROR;
	}
	if (make_dir(home_path(path, sizeof(path), "/images")) != 0) {
		return DIDAPI_FILE_IMAGEDIR_ERROR;
	}
	if (tmp == NULL || tmp[0] == '\0') {
		tmp = "/tmp";
	}
	if (make_dir(tmp) != 0 || access(tmp, W_OK) != 0) {
		return DIDAPI_FILE_TEMPDIR_ERROR;
	}
	make_dir(home_path(path, sizeof(path), "/CalibrationFiles"));
	make_dir(home_path(path, sizeof(path), "/ConfigFiles"));
	return DIDAPI_OK;
}

const char *DIDAPI_GetVersion(void)
{
	return "Didapi stand-in 1.0";
}

const char *DIDAPI_GetString(int id)
{
	Dl_info info;

	switch (id) {
	case 1:
		return home_path(s_string, sizeof(s_string), "/images");
	case 6:
		return home_path(s_string, sizeof(s_string), "/Didapi.ini");
	case 10:
		if (dladdr((void *)DIDAPI_GetString, &info) != 0 && info.dli_fname != NULL) {
			snprintf(s_string, sizeof(s_string), "%s", info.dli_fname);
			return s_string;
		}
		return "";
	case 11:
	case 16:
		return home_path(s_string, sizeof(s_string), "/ConfigFiles");
	case 13:
	case 20:
		return home_path(s_string, sizeof(s_string), "");
	case 14:
		return home_path(s_string, sizeof(s_string), "/Logs");
	case 15:
		return home_path(s_string, sizeof(s_string), "/CalibrationFiles");
	default:
		return "";
	}
}

void DIDAPI_Exit(void)
{
}

short DIDAPI_FilterLogfile(int flags, const char *logFile, const char *filteredFile, int severity,
		int arg1, int arg2)
{
	FILE *in;
	FILE *out;
	char *line = NULL;
	size_t size = 0;

	(void)flags;
	(void)arg1;
	(void)arg2;
	in = fopen(logFile, "r");
	if (in == NULL) {
		return 0;
	}
	out = fopen(filteredFile, "w");
	if (out == NULL) {
		fclose(in);
		return 0;
	}
	/* A line's severity is the number it starts with; lines without one are left out. */
	while (getline(&line, &size, in) != -1) {
		if (isdigit((unsigned char)line[0]) && strtol(line, NULL, 10) <= severity) {
			fputs(line, out);
		}
	}
	free(line);
	fclose(in);
	fclose(out);
	return 1;
}
